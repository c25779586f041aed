package zaltevo;

/**
 * Holds the version number and build time stamped into this build, for
 * reference purposes.
 */
public class VersionStamp
{
    /**
     * Both values are plain text set when the build is stamped; the getters return them unchanged
     * and nothing here parses them.
     */
    private static String m_BuildTime = "Fri Aug 22 23:47:38 CDT 2014";
    private static String m_Version = "81.20.0G00.0009";

    /**
     * Retreives the version that was used to build this jar.  The version is
     * provided for reference purposes.
     *
     * @return The version for this jar.
     */
    public static String getVersion()
    {
        return m_Version;
    }

    /**
     * Retrieves the time that this jar was built.  The build time is
     * provided for reference purposes.
     *
     * @return The time that this jar was built.
     */
    public static String getBuildTime()
    {
        return m_BuildTime;
    }
}
