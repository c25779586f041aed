package zaltevo.versioned.symbol;

import zaltevo.trace.Trace;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Static helpers that render bytes and ints as lowercase hex, binary, version and dump text, and
 * parse hex text back into bytes. Every table lookup uses a 4-bit nibble, so indexes are always 0
 * to 15.
 */
public class Convert
{
    /** 
     * Often needed when formatting output.
     */
    final static String m_NewLine = System.getProperty("line.separator") ;

    /** 
     * Used as a separator between groups of hex digits.
     */
    final static String COLON = ":";

    /**
     * Used in <code>toHex</code> conversions.
     */
    private static String[] m_HexTable =
    {
        "0",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "a",
        "b",
        "c",
        "d",
        "e",
        "f"
    };

    /**
     * Used in <code>toBin</code> conversions.
     */
    private static String[] m_BinTable =
    {
        "0000",
        "0001",
        "0010",
        "0011",
        "0100",
        "0101",
        "0110",
        "0111",
        "1000",
        "1001",
        "1010",
        "1011",
        "1100",
        "1101",
        "1110",
        "1111"
    };

    /**
      * A private constructor that is never called, since this class only
      * contains static methods.
     */
    private Convert()
    {
    }  

    /**
     * Convert a byte to a hex string (2 chars plus a space).
     * @return a hex string containing two characters plus a trailing space.
    */
    public static String toHex(byte n)
    {
        StringBuffer buf = new StringBuffer(3) ;

        // Shifting a negative byte sign-extends it, so the mask is needed to keep only the wanted
        // nibble. For example, (byte)0xa5 gives "a5 ".
        buf.append(m_HexTable[ (short) (n >> 4 & 0x0F)]) ;

        buf.append(m_HexTable[ (short) (n & 0x0F)] + " ") ;

        return buf.toString() ;
    }

    /**
      * @param buffer a byte[] to display.
      *
      * @return a hex string like "12 ab 11 01 ...". Each byte is represented
      *         in two hex digits followed by a space (so there will be a space
      *         at the end of the string).
    */
    public static String toHex(byte[] buffer)
    {
        return toHex(buffer, 0, buffer.length);
    }

    /**
      * @param buffer a byte[] to display.
      * @param position initial offset within buffer.
      * @param length number of bytes to convert.
      *
      * @return a hex string like "12 ab 11 01 ..." corresponding to the bytes
      *         in "buffer" from "position" to "position+length". Each byte is
      *         represented in two hex digits followed by a space (so there
      *         will be a space at the end of the string).
    */
    public static String toHex(byte[] buffer, int position, int length)
    {
        // Use the length x 3 (for the space after each 2 chars) as a (generous)
        // estimate of the size of the buffer to use.
        StringBuffer buf = new StringBuffer(3 * length) ;

        short n = 0 ;

        // Callers must keep position+length within buffer, or ArrayIndexOutOfBoundsException is
        // thrown. A length of 0 gives an empty string.
        for (int i = position ; i < position+length ; i++)
        {
            n = (short) (buffer[i] >> 4 & 0x0F) ;

            buf.append(m_HexTable[n]) ;

            n = (short) (buffer[i] & 0x0F) ;

            buf.append(m_HexTable[n] + " ") ;
        }

        return buf.toString() ;
    }

    /**
      * @param buffer a byte[] to display.
      * @param length number of bytes to display per line.
      *
      * @return a formatted hex string like:
      * 12 34 56 ab cd ef  <newline>
      * 02 29 35 7f de ab  <newline>
      * Each byte is represented in two hex digits followed by a space.
    */
    public static String toHexWithNewLines(byte[] buffer, int length)
    {
        // length must be positive, since 0 throws ArithmeticException in this division. The extra
        // capacity allows one char per line break.
        StringBuffer buf = new StringBuffer((3 * buffer.length) + 
                                            (buffer.length / length)) ;
        short n = 0 ;

        for (int i = 0 ; i < buffer.length ; i++)
        {
            n = (short) (buffer[i] >> 4 & 0x0F) ;

            buf.append(m_HexTable[n]) ;

            n = (short) (buffer[i] & 0x0F) ;

            buf.append(m_HexTable[n] + " ") ;

            // A break follows every length-th byte, so a buffer whose size is a multiple of length
            // ends with a line separator. With length 6, 12 bytes give two lines, each ending in a
            // separator.
            if ((i+1) % length == 0)
            {
                buf.append(m_NewLine) ;
            }
        }

        return buf.toString() ;
    }

    /**
      * @param b a byte to convert.
      *
      * @return the unsigned decimal value (0 to 255) corresponding to the
      *         byte input (note that a byte is signed in Java, ranging from
      *         -128 to 127).
     */
    public static int hexToDec(byte b)
    {
        int ret = 0 ;

        // Same result as b & 0xFF: -1 gives 15*16+15 = 255, and 127 stays 127.
        ret = ((short) (b >> 4 & 0x0F) * 16) + ((short) (b & 0x0F)) ;

        return  ret;
    }

    /**
      * @param data a byte[] to display.
      * @param length number of bytes to display per line outside of
      *               recognized event records.
      *
      * @return a formatted string of <code>data</code> contents. If the data
      *         starts with a recognized header, it is reformatted into a
      *         layout that separates the individual event records.
     */
    public static String toHexWithFormat(byte[] data, int length)
    {
        boolean headerPresent = false ;

        int offset = 0 ;

        // length must be positive here too, as it is a divisor.
        StringBuffer buf = new StringBuffer((3 * data.length) + 
                                            (data.length / length)) ;

        // The record layout is only used when there are more than 36 bytes and bytes 29, 34 and 35
        // pass these value tests. Otherwise the output is plain fixed-width lines. The first
        // record's data starts at offset 36.
        if ((data.length > 36) && 
                (hexToDec(data[29]) > 0) && 
                ((hexToDec(data[34]) == 0) || (hexToDec(data[34]) == 13)) &&
                (hexToDec(data[35]) == 1))
        {
            headerPresent = true ;
            offset = 36 ;
        }

        short n = 0 ;

        int line = 0 ;

        for (int i = 0 ; i < data.length ; i++)
        {
            if (headerPresent)
            {
                // Two blank lines go in before the 4 bytes that lead each record's data, which is
                // byte 32 for the first record.
                if (i == offset - 4)
                {
                    // Add a blank line above the area where we'll print an
                    // event header.

                    buf.append(m_NewLine) ;

                    buf.append(m_NewLine) ;

                }

                if (i == offset)
                {
                    // The event header begins in the next region. Let's find
                    // out what line leads into the next event header, and
                    // reset the line counter.

                    byte version = data[offset-2] ;

                    // Byte offset-4 gives the record's data length, and bytes offset-2 and
                    // offset-1 must pass these tests for the record to be accepted.
                    if ((((hexToDec(version) == 0) || (hexToDec(version) == 13 )) &&
                            ((hexToDec(data[offset-1]) == 129) || (hexToDec(data[offset-1]) == 1))))
                    {
                        line = 0 ;

                        // Moves offset to the next record's data, past this record's data and the
                        // next record's 4 leading bytes. With offset 36 and data[32] = 20, the
                        // next record starts at 60 and its leading bytes are 56 to 59. hexToDec
                        // yields 0 to 255, so offset always grows by at least 4.
                        offset += (hexToDec(data[offset-4])) + 4 ;
                    }
                    else
                    {
                        // Once a record fails the test, the record layout stays off for the rest
                        // of the data. Later breaks fall every length bytes counted from the start
                        // of the array, not from this point.
                        headerPresent = false ;
                    }
                }

                if (headerPresent)
                {
                    // Inside records, a break comes before every 10th byte counted from the record
                    // start, since line was reset there. This also puts each record's first byte
                    // on a fresh line.
                    if (i >= 36 && ((line % 10) == 0))
                    {
                        buf.append(m_NewLine) ;
                    }
                }
            }

            n = (short) (data[i] >> 4 & 0x0F) ;

            buf.append(m_HexTable[n]) ;

            n = (short) (data[i] & 0x0F) ;

            buf.append(m_HexTable[n] + " ") ;

            // Fixed-width breaks apply only to the first 36 bytes, or once the record layout is
            // off, so they never mix with record breaks.
            if (((i+1) % length == 0) && ((i < 36) || !headerPresent))
            {
                buf.append(m_NewLine) ;
            }

            line++ ;
        }

        return buf.toString() ;
    }

    /**
      * @param buffer a byte[] to display.
      *
      * @return a hex string like "12abed" corresponding to the bytes
      *         in "buffer".
    */
    public static String toHexNoSpaces(byte[] buffer)
    {
        StringBuffer buf = new StringBuffer(2 * buffer.length + 1) ;

        short n = 0 ;

        for (int i = 0 ; i < buffer.length ; i++)
        {
            n = (short) (buffer[i] >> 4 & 0x0F) ;

            buf.append(m_HexTable[n]) ;

            n = (short) (buffer[i] & 0x0F) ;

            buf.append(m_HexTable[n]) ;
        }

        return buf.toString() ;
    }

    /**
      * Convert a byte[] to a hex string, with each byte separated by a
      * colon.
      * @param buffer a byte[] to display.
      *
      * @return a hex string like "12:ab:ed".
    */
    public static String toHexWithColonSeparator(byte[] buffer)
    {
        return toHexWithColonSeparator(buffer, 2) ;
    }

    /**
      * @param buffer a byte[] to display.
      * @param width the width (number of hex chars) to insert the separator.
      *
      * @return a hex string like "12:ab:ed".
    */
    public static String toHexWithColonSeparator(byte[] buffer, int width)
    {
        // An odd width is rounded down to an even one, so 5 becomes 4. Odd widths below 2 become
        // 2.
        if ((width % 2) != 0)
        {
            if (Trace.isTracing(79))
            {
                Trace.println(79, "Convert.toHexWithColonSeparator " +
                                  "throwing NumberFormatException - " +
                                  "width " +
                                  width +
                                  "is not even ") ;
            }

            if (width < 2)
            {
                width = 2 ;
            }
            else
            {
                width-- ;
            }
        }

        StringBuffer buf = new StringBuffer(3 * buffer.length) ;

        short n = 0 ;

        for (int i = 0 ; i < buffer.length ; i++)
        {
            n = (short) (buffer[i] >> 4 & 0x0F) ;

            buf.append(m_HexTable[n]) ;

            n = (short) (buffer[i] & 0x0F) ;

            buf.append(m_HexTable[n]) ;
            // A colon follows every width/2 bytes and never ends the string: with width 4, {0x12,
            // 0xab, 0xed} gives "12ab:ed". A width of 0 passes the odd test unchanged, so the
            // modulo throws ArithmeticException once the buffer has two or more bytes.
            if ( (i < (buffer.length - 1)) && ( ((i + 1) % (width / 2)) == 0))
            {
                buf.append(COLON);
            }
        }

        return buf.toString() ;
    }

    /**
      * @param n an integer to convert.
      *
      * @return a hex string corresponding to "n"
      *         (8 hex chars, with a space after each byte).
     */
    public static String toHex(int n)
    {
        StringBuffer buf = new StringBuffer() ;

        // Nibbles go out most significant first, with a space after each byte: 0x1234abcd gives
        // "12 34 ab cd ".
        buf.append(m_HexTable[ (short) (n >> 28 & 0x0F)]) ;

        buf.append(m_HexTable[ (short) (n >> 24 & 0x0F)] + " ") ;

        buf.append(m_HexTable[ (short) (n >> 20 & 0x0F)]) ;

        buf.append(m_HexTable[ (short) (n >> 16 & 0x0F)] + " ") ;

        buf.append(m_HexTable[ (short) (n >> 12 & 0x0F)]) ;

        buf.append(m_HexTable[ (short) (n >> 8 & 0x0F)] + " ") ;

        buf.append(m_HexTable[ (short) (n >> 4 & 0x0F)]) ;

        buf.append(m_HexTable[ (short) (n & 0x0F)] + " ") ;

        return buf.toString() ;
    }

    /**
      * Convert a byte to a binary string (8 chars plus a space).
      * @return a bin string containing eight characters plus a trailing space.
    */
    public static String toBin(byte n)
    {
        StringBuffer buf = new StringBuffer(3) ;

        // High nibble first, so -1 gives "11111111 ".
        buf.append(m_BinTable[ (short) (n >> 4 & 0x0F)]) ;

        buf.append(m_BinTable[ (short) (n & 0x0F)] + " ") ;

        return buf.toString() ;
    }

    /**
      * @param n an integer to convert.
      *
      * @return a binary string corresponding to "n"
      *         (32 binary digits, with a space after each byte).
     */
    public static String toBin(int n)
    {
        StringBuffer buf = new StringBuffer() ;

        // Gives 32 bits in four space-separated groups of eight, most significant first.
        buf.append(m_BinTable[ (short) (n >> 28 & 0x0F)]) ;

        buf.append(m_BinTable[ (short) (n >> 24 & 0x0F)] + " ") ;

        buf.append(m_BinTable[ (short) (n >> 20 & 0x0F)]) ;

        buf.append(m_BinTable[ (short) (n >> 16 & 0x0F)] + " ") ;

        buf.append(m_BinTable[ (short) (n >> 12 & 0x0F)]) ;

        buf.append(m_BinTable[ (short) (n >> 8 & 0x0F)] + " ") ;

        buf.append(m_BinTable[ (short) (n >> 4 & 0x0F)]) ;

        buf.append(m_BinTable[ (short) (n & 0x0F)] + " ") ;

        return buf.toString() ;
    }

    /**
      * @param buffer a byte[] to display. The byte[] is assumed to 
      *               contain bytes from a .version file.
      *
      * @return a displayable string like "09.08.00.07".
    */
    public static String toVersionString(byte[] buffer)
    {
        StringBuffer buf = new StringBuffer() ;

        for (int i = 0 ; i < buffer.length ; i++)
        {
            long n = buffer[i] ;

            if (n < 10)
            {
                buf.append("0") ;
            }

            buf.append(n) ;

            if (i < (buffer.length - 1))
            {
                buf.append(".") ;
            }
        }

        return buf.toString() ;
    }

    /**
      * @param hexString a hex string like "12abed" to convert to binary.
      * @param lengthBytes the expected length of the returned byte [].
      *
      * @return a byte [] of length lengthBytes, corresponding to the
      *         hex string "hexString".
     */
    public static byte[] toBin(String hexString, int lengthBytes) throws
                                                 NumberFormatException
    {
        byte[] ret = new byte[lengthBytes] ;

        // The string must hold exactly two hex digits per byte, and any other length throws
        // NumberFormatException before parsing starts. An empty string with lengthBytes 0 gives an
        // empty array.
        if (hexString.length() != (lengthBytes * 2))
        {
            if (Trace.isTracing(79))
            {
                Trace.println(79, "Convert.toBin throwing " +
                                  "NumberFormatException - " +
                                  "length of '" +
                                  hexString +
                                  "' != " +
                                  (lengthBytes * 2)) ;
            }

            throw new NumberFormatException() ;
        }

        try
        {
            for (int i = 0; i < hexString.length() ; i += 2)
            {
                String nibbleData = hexString.substring(i, i + 2) ;

                // Only the first char of each pair is tested here. Other non-hex chars make
                // Integer.parseInt throw NumberFormatException.
                if (Character.isWhitespace(nibbleData.charAt(0)))
                {
                    if (Trace.isTracing(79))
                    {
                        Trace.println(79, "Convert.toBin throwing " +
                                          "NumberFormatException - " +
                                          "string '" +
                                          hexString +
                                          "' contains whitespace") ;
                    }

                    throw new NumberFormatException() ;
                }

                // Values above 127 wrap when cast: "ab" is 171 and is stored as -85.
                ret[i/2] = (byte) Integer.parseInt(nibbleData, 16) ;
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            Trace.println(79, "Convert.toBin caught StringIndexOutOfBounds" +
                              "Exception") ;

            Trace.printStackTrace(79, e) ;

            throw new NumberFormatException() ;
        }

        return ret ;
    }

    /**
      * @param byteData a byte[] to convert into hex dump format.
      *
      * @return a String corresponding to the hex dump format
    */
    public static String toHexDumpFormat(byte[] byteData)
    {
        final String HEX_DIGITS_SEP = "  ";
        final String ASCII_SEP = "   ";
        final String LINE_PREFIX = "     ";

        int max = byteData.length;

        // split long strings into 16 char lines
        String fullBuffer = "";

        for (int i = 0; i < max; i += 16)
        {
            // Shows the last four hex digits of the offset, so 32 gives "0020". Offsets wrap after
            // 0xffff, so 65536 gives "0000".
            String addr = Integer.toHexString(i);
            addr = "000000" + addr;
            addr = addr.substring(addr.length() - 4);

            StringBuffer buf = new StringBuffer();
            StringBuffer buf2 = new StringBuffer();

            // Every line has 16 slots, and missing bytes on the last line are padded so the ASCII
            // column stays aligned. An empty array gives an empty string.
            for (int j = 0; j < 16; j++)
            {
                if (i + j < max)
                {
                    byte b = byteData[i + j];

                    buf.append(toHex(b).trim());

                    char ch = (char) b;

                    // Letters and digits print as themselves, and any other byte prints as a dot.
                    if (b >= 0 && Character.isLetterOrDigit(ch))
                    {
                        buf2.append(ch);
                    }
                    else
                    {
                        buf2.append(".");
                    }
                }
                else
                {
                    // Pad it up ...
                    buf.append(HEX_DIGITS_SEP);
                    buf2.append(" ");
                }

                // Group the hex digits in pairs of bytes
                if ((j + 1) % 2 == 0)
                {
                    buf.append(" ");
                }
            }

            fullBuffer = fullBuffer + LINE_PREFIX + addr + ": " + buf.toString() + ASCII_SEP + buf2.toString() + m_NewLine;
        }

        return fullBuffer;
    }

    /**
      * Convert an 1 unsigned byte value to its integral value - saves
      * having to AND with 0xFF at every call site.
      * @param b a byte to convert.
      *
      * @return an int containing the byte value in the low 8 bits
      * 
     */
    public static final int unsignedByteValueToInt(byte b) 
    { 
        int temp = 0x0; 
        // The mask drops the sign extension, so -1 gives 255 and -128 gives 128.
        temp |= b & 0xFF; 
        return temp; 
    }


    /**
     * Reads all 64 bits as unsigned. ByteBuffer is big-endian by default, and signum 1 treats the
     * bytes as a positive magnitude, so -1L gives 18446744073709551615 (2^64 - 1).
     */
    public static BigInteger longToUnsignedBigInteger(long lvalue) {
        byte[] bytes = ByteBuffer.allocate(Long.BYTES).putLong(lvalue).array();
        return new BigInteger(1, bytes);
    }
}
