/*
 * Holds one named data item: a type code, a value in one of three slots (text, flag, number) and
 * flags for key, mandatory, alias, renderable and disabled. getValue() renders the slot that the
 * type selects. getValue(map, type) applies a format template, a value lookup or a capacity
 * conversion choice from an OEM_DataMap, and falls back to the plain rendering when the map is
 * empty or has no entry. The static helpers format byte counts as megabytes with three decimals,
 * or scaled with a unit suffix. Key and mandatory items count as key type, which OEM_DataPopulator
 * uses to place and skip columns.
 */
package com.soltevo.aa.oem.util;

import com.soltevo.aa.oem.sdk.Utility;

import java.text.DecimalFormat;
import java.util.AbstractMap;

/** Contains one item of data, such as Fan State */
public class OEM_Data 
{
	 String m_Name;
	 boolean m_bAlias = false;
	 boolean m_bRenderable = true;
	 boolean m_bMandatory = false;
	 boolean m_bKey = false;
	 /**
	  * Type code from the OEM_DataMap constants; it decides which value slot getValue reads.
	  */
	 int m_iType = OEM_DataMap.TYPE_STRING;
	 boolean m_bDisabled = false;
	 
	 String m_Value = "";
	 boolean m_bValue = false;
	 long m_iValue = 0;
	 
	 public boolean isKey()
	 {
		 return m_bKey;
	 }
	 
	 /**
	  * Masks off sign extension, so -1 becomes 4294967295.
	  */
	 public static long intToLong(int i)
	 {
		 // Treat the int as unsigned
		 return i & 0xFFFFFFFFL;
	 }
	 
	 public boolean isKeyType()
	 {
		 return (m_bKey || m_bMandatory);
	 }
	 
	 public void setRenderable(boolean bRenderable)
	 {
		 m_bRenderable = bRenderable;
	 }
	 
	 public boolean isRenderable()
	 {
		 return m_bRenderable;
	 }
	 
	 public void setMandatory(boolean bMandatory)
	 {
		 m_bMandatory = bMandatory;
	 }
	 
	 public boolean isMandatory()
	 {
		 return m_bMandatory;
	 }

	 public boolean isDisabled()
	 {
		 return m_bDisabled;
	 }

	 public String getKeyStr()
	 {
		 return (m_bKey)?("TRUE"):("FALSE");
	 }
	 
	 public String getName()
	 {
		 return m_Name;
	 }

	 public String getType()
	 {
		 // Boolean and capacity types fall through the default case and are reported as "STRING".
		 String t = "";
		 switch (m_iType)
		 {
		 default:
		 case OEM_DataMap.TYPE_STRING:
			 t = "STRING";
			 break;
		 case OEM_DataMap.TYPE_INTEGER:
			 t = "NUMBER";
			 break;
		 }
		 
		 return t;
	 }

	 /**
	  * Divides by 1024 squared and pads to three decimals. For example, 1572864 bytes gives 1.5,
	  * formatted as "1.5", then padded to "1.500"; 1048576 gives "1", which becomes "1.000".
	  */
	 public static String getCapacityInMB(long size)
	 {
		 StringBuffer ret = new StringBuffer();
		 final double MB = 1024.0d * 1024.0d;

		 double MBytes = size / MB;
		 
		 try {
			 DecimalFormat d = new DecimalFormat();
			 d.setMaximumFractionDigits(3);

			 ret.append(d.format(MBytes));
			 
			 int pos = ret.toString().indexOf('.');
			 if (pos == -1)
			 {
				 // Add ".000"
				 ret.append(".000");
			 }
			 else
			 {
				 int decimalPlaces = ret.length() - pos - 1;
				 for (int i = decimalPlaces; i < 3; i++)
				 {
					 ret.append("0");
				 }
			 }
		 }
		 catch (Exception e)
		 {
		 }

		 // ret is never null here; it is empty only if formatting threw.
		 if ((ret == null) || (ret.length() == 0))
		 {
			 ret.append("0.000");
		 }
		 
		 return ret.toString();
	 }
	 
	 /**
	  * Divides by 1024 until the value is below 1024, counting steps. For example, 1536 takes one
	  * step to 1.5, giving "1.5 KB". Five or more steps run past the suffix table, so the raw byte
	  * count is printed with " Bytes".
	  */
	 static String getCapacityString(long size)
	 {
		 String strSize = "";
		 double dblSize = (double) size;
		 final String[] sufx = new String[]{" Bytes", " KB", " MB", " GB", " TB"};
		 int sz = 0;
		 while (dblSize >= 1024.0d)
		 {
			 dblSize /= 1024.0d;
			 sz++;
		 }
		 
		 if (sz >= sufx.length)
		 {
			 strSize = strSize + size + sufx[0];
		 }
		 else
		 {

			 DecimalFormat d = new DecimalFormat();
			 d.setMaximumFractionDigits(3);
			
			 strSize = d.format(dblSize)+sufx[sz];
		 }
		 
		 return strSize;
	 }
	 
	 String getValue()
	 {
		 String s = "";


		 switch (m_iType)
		 {
		 default:
		 case OEM_DataMap.TYPE_STRING: s = m_Value; break;
		 case OEM_DataMap.TYPE_BOOLEAN: s = (m_bValue)?("TRUE"):("FALSE"); break;
		 case OEM_DataMap.TYPE_INTEGER: s = "" + m_iValue; break;
		 case OEM_DataMap.TYPE_CAPACITY: s = Utility.capacityBytesToGigabyteString(m_iValue); break;
		 }

		 return s;
	 }
	 
	 String getValue(AbstractMap m, int mtype)
	 {
		 // If there is no map, just return the normal value with no manipulation
		 if ((m == null) || (m.size() == 0))
			 return getValue();
		 
		 // The template is stored under key "0" and defaults to "%s"; every "%s" is replaced. For
		 // example, "%s rpm" with integer value 7200 gives "7200 rpm".
		 if ((mtype == OEM_DataMap.TYPE_FORMAT) || (m_iType == OEM_DataMap.TYPE_FORMAT))
		 {
			 // Apply the format string, replacing %s with the value
			 String f = (String) m.get("0");
			 if ((f == null) || (f.length() == 0))
				 f = "%s";
			 
			 return f.replace("%s", getValue());
		 }
		 
		 String s = null;

		 switch (m_iType)
		 {
		 default:
		 case OEM_DataMap.TYPE_STRING: s = (String) m.get(m_Value); break;
		 case OEM_DataMap.TYPE_BOOLEAN: s = (String) m.get((m_bValue)?("TRUE"):("FALSE")); break;
		 case OEM_DataMap.TYPE_INTEGER: s = (String) m.get(""+m_iValue); break;
		 case OEM_DataMap.TYPE_CAPACITY:
			 // A missing, empty or case-insensitive "TRUE" Convert entry gives the gigabyte
			 // string; any other value prints raw bytes.
			 String convert = (String) m.get("Convert");
			 if ((convert == null) || (convert.length() == 0))
				 convert = "TRUE";
			 boolean bUseGB = true;
			 if (convert.compareToIgnoreCase("TRUE") == 0) 
				 bUseGB = true;
			 else
				 bUseGB = false;
			 if (bUseGB)
				 s = Utility.capacityBytesToGigabyteString(m_iValue); 
			 else
				 s = "" + m_iValue;
			 break;
		 }
		 
		 // A value with no entry in the map keeps its plain rendering.
		 if (s == null)
		 {
			 s = getValue();
		 }
		 
		 return s;
	 }
}
