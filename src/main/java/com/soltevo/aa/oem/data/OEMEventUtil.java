package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.OEM_MEL;

import zaltevo.trace.Trace;
import zaltevo.versioned.symbol.ChannelLocation;
import zaltevo.versioned.symbol.ComponentLocation;
import zaltevo.versioned.symbol.ComponentRelativeLocation;
import zaltevo.versioned.symbol.Convert;
import zaltevo.versioned.symbol.ExtendedComponentLocation;
import zaltevo.versioned.symbol.IpVxAddress;
import zaltevo.versioned.symbol.MelEntry;
import zaltevo.versioned.symbol.MinihubLocation;
import zaltevo.versioned.symbol.ParentRelativeLocation;
import zaltevo.versioned.symbol.TraySlot;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.UserAssignedLabel;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Level;

/**
 * The <code>OEMEventUtil</code> class contains only static utility methods
 * to assist in processing OEM data.
 */
public class OEMEventUtil
{    
    /**
     * Never assigned or read in this class; description text comes from Resource instead.
     */
    private static ResourceBundle m_USASCIIResource = null;



    /**
     * Passed to Convert.toHexWithFormat in getRawData as the line length of the hex dump.
     */
    private static final int LINE_LENGTH = 16;
    /**
     * Tray id that marks the controller tray. decodeTray, decodeTraySlot and
     * decodeComponentRelativeLocation print no tray number for it.
     */
    private static final int CONTROLLER_TRAY = -1;

    /**
     * Controller slots are 1-based here: 1 is A and 2 is B. Component type 8 in
     * getComponentLocation maps its 0-based slots onto these values.
     */
    private static final int SLOT_A = 1;
    private static final int SLOT_B = 2;

    /**
     * Indexed directly by the priority value, so entry order must match the value codes. Labels
     * are resolved once, when the class loads.
     */
    private static final String[] m_Priorities =
    {
        Resource.getString("EV_PRIORITY_CRITICAL"),  // 0
        Resource.getString("EV_PRIORITY_INFO")       // 1
    };

    /**
     * Indexed directly by the category value. Index 0 must stay the unknown label, because
     * getEventCategory falls back to it.
     */
    private static final String[] m_Categories =
    {
        Resource.getString("EV_CATEGORY_UNKNOWN"),          // 0
        Resource.getString("EV_CATEGORY_ERROR"),            // 1
        Resource.getString("EV_CATEGORY_FAILURE"),          // 2
        Resource.getString("EV_CATEGORY_COMMAND"),          // 3
        Resource.getString("EV_CATEGORY_NOTIFICATION"),     // 4
        Resource.getString("EV_CATEGORY_STATE_CHANGE"),     // 5
        Resource.getString("EV_CATEGORY_HOST_ENTRY"),       // 6
        Resource.getString("EV_CATEGORY_GENERAL")           // 7
    };

    

    /**
     * The <code>getEventPriority</code> method returns the string representation
     * of this events priority.
     * @param melEntry The entry to deocde
     * @return A string representation of the event priority.
     */
    public static String getEventPriority(MelEntry melEntry)
    {
        int priority = melEntry.getPriority().getValue();
        // Guards the array index. Any priority other than 0 or 1 gets the generic unknown label.
        if( priority >= 0  &&  priority < m_Priorities.length )
        {
            return m_Priorities[ priority ];
        } // end if
        else
        {
            return Resource.getString("EV_PRIORITY_UNKNOWN");
        } // end else
    } // end getEventPriority





    /**
     * The <code>getControllerSlotName</code> method returns the string representation
     * of the supplied slotId.
     * @param slot The slot to decode. 
     *		1 = controller A
     *		2 = controller B
     * @return The canonical name for this slot.
     */
    public static String getControllerSlotName(int slot)
    {
        // Any slot other than 1 or 2 gives an empty string, never null, so callers can concatenate
        // the result directly.
        if( slot == SLOT_A )
        {
            return "A";
        } // end if
        
        if( slot == SLOT_B )
        {
            return "B";
        } // end if

        return "";
    } // end getControllerSlotName






    /**
     * The <code>getDescription</code> method returns the description for this
     * log event. The descriptions for an event are found in a Resource bundle.
     * The resource bundle key is composed of the resource value for
     * "EV_DESCRIPTION_" and the event type in uppercase hexadecimal.
     * An example event string for event type 1301 would be:
     * <code>"EV_DESCRIPTION_1301"</code>
     * @param melEntry The entry to decode.
     * @return The string representation this type of event
     */
    public static String getDescription(MelEntry melEntry)
    {
	String description = null;
        // The suffix is the uppercase hex event type. Event type 0x130A gives "130A", so the
        // bundle keys must use uppercase hex digits.
        String key = Resource.getString("EV_DESCRIPTION_") + getEventType(melEntry);
        
        // A failed lookup is only traced. The description stays null and falls through to the
        // generic text below.
        try
        {
            description = Resource.getString(key);
        } // end try
        catch(Exception e)
        {
            Trace.println(11, "Unable to find event string " + key);
        } // end catch

        // A missing key and an empty entry are treated the same way.
        if( description == null  ||  description.length() == 0 )
        {
            description = Resource.getString("EV_DESCRIPTION_UKNOWN");
        } // end if

        return description;
    } // end getDescription






    /**
     * The <code>getAscAscq</code> method returns the string representation
     * of the sense key and ASC ASCQ fields of the logged event.
     * @param melEntry The entry to decode.
     * @return The string representation of the ASC ASCQ data.
     */
    public static String getAscAscq(MelEntry melEntry)
    {
        int senseKey = melEntry.getSenseKey();
        int asc = melEntry.getASC();
        int ascq = melEntry.getASCQ();
        
        // Each field is unpadded lowercase hex. Sense key 6, ASC 0x29 and ASCQ 0 give "6/29/0".
        return Integer.toHexString(senseKey) + "/" 
                   + Integer.toHexString(asc) + "/" 
                   + Integer.toHexString(ascq);
        
    } // end getAscAscq






    /**
     * The <code>getRawData</code> method returns the raw data from this
     * log event formatted as hexadecimal.
     * @param melEntry The entry to decode.
     * @return The formatted raw data.
     */
    public static String getRawData(MelEntry melEntry)
    {
        return Convert.toHexWithFormat(melEntry.getRawData(), LINE_LENGTH);
    } // end getRawData



    
    
    
    /**
     * The <code>getRawDataCommaDelimit</code> method returns the raw data from this
     * log event in hexadecimal, starting at the supplied index.
     * @param melEntry The entry to decode.
     * @param index The index into the raw data.
     * @return The raw data in hexadecimal.
     */
     public static String getRawDataCommaDelimit(MelEntry melEntry, int index)
     {
         byte[] rawData = melEntry.getRawData();
         // The count is what remains from index, so everything from index onward is converted.
         return Convert.toHex(rawData, index, rawData.length - index);
     } // end getRawDataCommaDelimit









    /**
     * The <code>getEventSourceController</code> method returns the string
     * representation of the source controller for this log event.
     * @param melEntry The entry to decode.
     * @return The String representation of the Source Controller column
     */
    public static String getEventSourceController(MelEntry melEntry)
    {
        
        String str = "";
        int slot = melEntry.getEventSourceController();
        // Only slots 1 and 2 are named. Slot 2 gives "Controller  B", with two spaces between the
        // words.
        if (slot == SLOT_A || slot == SLOT_B)
        {
            str = "Controller " + " " +  getControllerSlotName(slot);
        }
        else
        {
            str = "Unknown";
        }

        return str;
    } // end getEventSourceController



    /**
     * The <code>getComponentLocation</code> method returns the string representation
     * of the component location for this log event.
     * @param melEntry The entry to decode.
     * @return The String representation of the Component Location column
     */
    public static String getComponentLocation(MelEntry melEntry)
    {
        // Returned unchanged for extended location types outside 0-5 and for component types with
        // no case below.
        String componentLocation="Unknown";

        ComponentLocation compLoc = melEntry.getComponentLocation();
        int compTypeValue = compLoc.getEventComponentType().getValue();
        Object[] soc_arr   = {"","","","",""};
        Object[] sfp_arr   = {"","","",""};
        String strSocket = "Controller Socket {0} {1}{2} Socket {3} Port {4}";
        String  strSfp = "Controller SFP {0} {1}{2} Port {3}";
        
        // The extended location type takes precedence. The plain component type is read only when
        // the extended type is 0.
        ExtendedComponentLocation extCompLoc = melEntry.getExtComponentLocation();
        int locTypeValue = extCompLoc.getExtLocType().getValue();
     	switch(locTypeValue)
		{
		case 5 : // label
			UserAssignedLabel label = compLoc.getLabel();
			componentLocation = "Volume " + UnicodeTranslator.getString(label.getValue());
			break;
		case 1 : // tray
			componentLocation = decodeTray(extCompLoc.getCompTray());
			break;
		case 2 : // tray/slot
			componentLocation = decodeTraySlot(extCompLoc.getCompTraySlot());
			break;
		
		case 3 : // minihub
			componentLocation  = decodeMinihubLocation(extCompLoc.getCompMinihubLoc());
			break;

		case 4 : // channel
			// The event type is passed as hex text because decodeChannelLocation handles event
			// "150F" specially.
			componentLocation  =  decodeChannelLocation(extCompLoc.getCompChannelLoc(), getEventType(melEntry));
			break;

		case 0 : // no extended location, interpret the component type
			{
				// The location-valid flag is checked only on this path; extended types 1-5 are
				// decoded without it.
				if (!melEntry.getLocationValid())
				{
					return "Unknown";
				}

				switch( compTypeValue )
				{
				case 0 :
					componentLocation = "Unknown";
					break;

				case 1 :
					// Drive Locations are a tray/slot.
					TraySlot tray = compLoc.getDriveLoc();
					componentLocation = decodeTraySlot(tray);
					break;

				case 2 :
				case 3 :
				case 7 :
					// This is actually a tray/slot !!! It was set by
					// the RAID controller so it must be right.
					componentLocation = decodeTraySlot(extCompLoc.getCompTraySlot());
					break;
						
				case 5 :
					componentLocation = decodeTray(compLoc.getTempSensorTray());
					break;

				case 6 :
				{
					ChannelLocation channel = compLoc.getChannelLoc();
					componentLocation = decodeChannelLocation(channel, getEventType(melEntry));
					break;
				}

				case 4 :
					MinihubLocation minihub = compLoc.getMinihubLoc();
					componentLocation = decodeMinihubLocation(minihub);
					break;

				case 9 :
					componentLocation = decodeTray(compLoc.getBatteryTray());
					break;

				case 14 : // volume group
					int groupNumber = compLoc.getGroupNumber();
					// Gives "Volume Group  5" for group 5, with two spaces before the number.
					componentLocation = "Volume Group " + " " + groupNumber;
					break;

				case 10 :
					componentLocation = decodeTray(compLoc.getEnclosureTray());
					break;

				case 8 : // controller, slot 0 is A and slot 1 is B
					TraySlot controller = compLoc.getControllerLoc();
					// Slot 0 prints as A and slot 1 as B. Any other slot leaves the "Unknown"
					// default.
					if(controller.getSlot() == 0)componentLocation = "Controller " + " " + getControllerSlotName(SLOT_A);
					else if(controller.getSlot() == 1) componentLocation = "Controller " + " " + getControllerSlotName(SLOT_B);
					break;
				case 11 :
					componentLocation = "N/A";
					break;

				case 12 :
					TraySlot chip = compLoc.getChipLoc();
					componentLocation = decodeTraySlot(chip);
					break;
					
				case 13 : // volume
					UserAssignedLabel volLabel = compLoc.getLabel();
					String volName = UnicodeTranslator.getString(volLabel.getValue());
					componentLocation = "Volume " + volName;
					break;

				case 15 :
					componentLocation = decodeTray(compLoc.getPortCruTray());
					
					break;

				case 16 :
					componentLocation = decodeTraySlot(compLoc.getInterconnectCruLocation());
					break;

				case 17 :
					componentLocation = decodeTraySlot(compLoc.getSupportCruLocation());
					
					break;

				case 18 :
					componentLocation = decodeTraySlot(compLoc.getAlarmLocation());
					break;

				case 19 :
					int channelPort = compLoc.getChannelPort();
					componentLocation = "Drive Channel " + " Port " + channelPort;
					break;
					
				case 20 :
					componentLocation = decodeTraySlot(compLoc.getSfpLocation());
					break;

				case 21 :
					componentLocation = "Host Board " ;
					break;

				case 22 :
					componentLocation = "Unknown";
					break;

				case 23 : // host board controller SFP
					
					// Channel type 0 is host and 1 is drive. Any other value leaves the empty
					// string in that array element.
					int  host_channel_type      = compLoc.getCtlrSfpLocation().getChannelType().getValue();
					sfp_arr[0] = getControllerSlotName(compLoc.getCtlrSfpLocation().getControllerSlot())  ;
					if(host_channel_type == 0)sfp_arr[1] = "Channel Type Host " ; 
					else if(host_channel_type == 1)	sfp_arr[1] = "Channel Drive Type " ;   
					sfp_arr[2] = Integer.toString(compLoc.getCtlrSfpLocation().getChannel());
					sfp_arr[3] = Integer.toString(compLoc.getCtlrSfpLocation().getSfpPort());
					componentLocation = MessageFormat.format(strSfp, sfp_arr);
					break;

				case 24 : // host board socket
					
					// Channel type 0 is host and 1 is drive. Any other value leaves the empty
					// string in that array element.
					int  host_board_soc_type      = compLoc.getSocLocation().getChannelType().getValue();
					soc_arr[0] = getControllerSlotName(compLoc.getSocLocation().getControllerSlot())  ;
					if(host_board_soc_type == 0)soc_arr[1] = "Channel Type Host " ; 
					else if(host_board_soc_type == 1) soc_arr[1] = "Channel Drive Type " ;   
					soc_arr[2] = Integer.toString(compLoc.getSocLocation().getChannel());
					soc_arr[3] = Integer.toString(compLoc.getSocLocation().getSoc());
					soc_arr[4] = Integer.toString(compLoc.getSocLocation().getPort());
					componentLocation = MessageFormat.format(strSocket, soc_arr);
					break;

				case 27 :
					
					String strIsns = "ISNS_SERVER  IP ";
					componentLocation = strIsns + getStringForSYMbolIpAddress(compLoc.getIsnsServerLocation().getIpAddress());
					break;

				case 28 :
					componentLocation =  " Tray " + compLoc.getHostIoCardLocation().getControllerTray() + " Controller Slot " + compLoc.getHostIoCardLocation().getControllerSlot() ;
					break;

				case 29 :
					componentLocation =  "Cache Backup Device Slot " + Integer.toString(compLoc.getCacheBackupDeviceLocation().getCacheBackupDeviceSlot()) + "Controller Slot " + getControllerSlotName(compLoc.getCacheBackupDeviceLocation().getControllerSlot()) ;
					break;

				case 30 :
					componentLocation =  " Tray " + compLoc.getCacheMemoryDimmLocation().getControllerTray() + " Controller Slot " + compLoc.getCacheMemoryDimmLocation().getControllerSlot() ;
					break;

				case 31 :
					UserAssignedLabel hLabel = compLoc.getHostLocation();
					String hName = UnicodeTranslator.getString(hLabel.getValue());
					componentLocation = "Host " + hName;
					break;

				case 32 :
					
					compLoc.getHostPortLocation();
					
					break;

				case 33 :
					componentLocation =  decodeTraySlot(compLoc.getDrawerLocation());
					break;
				
				case 34 : // generic, location relative to parent components
					// The relative location is read from the entry again rather than from compLoc.
					// It is decoded only for the component types listed below; the rest keep
					// "Unknown".
					ComponentRelativeLocation compRelLoc = melEntry.getComponentLocation().getComponentRelativeLocation();
					
					int trayId = compRelLoc.getTrayId();
					int relativePosition = compRelLoc.getRelativePosition();
					int componentType = compRelLoc.getComponentType().getValue();
					int parentSize = compRelLoc.getParentSize();
					
					ParentRelativeLocation[] par = compRelLoc.getParent();
					// The isTracing guard avoids building the message and looking up the type name
					// when tracing is off.
					if(Trace.isTracing(11, Level.INFO)) Trace.println(11, Level.INFO, "The component type is " + OEM_MEL.getComponentTypeName(componentType));
					switch(componentType)
					{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 23:
					case 24:
					case 28:
					case 29:
					case 30:
					case 32:
					case 33:
						componentLocation = decodeComponentRelativeLocation(par, parentSize, trayId, componentType, relativePosition);
						break;
					default:
						break;
					}
				    break;
				
				case 35 :
					UserAssignedLabel schLabel = compLoc.getSchedule();
					String schName = UnicodeTranslator.getString(schLabel.getValue());
					componentLocation = "Schedule " + schName;
					break;

				case 36 :
					UserAssignedLabel amgLabel = compLoc.getAsyncMirrorGroup();
					String amgName = UnicodeTranslator.getString(amgLabel.getValue());
					componentLocation = "Async Mirror Group " + amgName;
					break;
				case 37 :
					int ddp = compLoc.getDiskPool();
					componentLocation = "Disk Pool " + " " + ddp;
					break;
				case 38 :
					UserAssignedLabel pitLabel = compLoc.getPitLabel();
					String pitName = UnicodeTranslator.getString(pitLabel.getValue());
					componentLocation = "Pit " + pitName;
					break;
				case 39 :
					UserAssignedLabel cgLabel = compLoc.getCgLabel();
					String cgName = UnicodeTranslator.getString(cgLabel.getValue());
					componentLocation = "Pit CG " + cgName;
					break; 
				case 40 :
					UserAssignedLabel cgpitLabel = compLoc.getCgPitLabel();
					String cgpitName = UnicodeTranslator.getString(cgpitLabel.getValue());
					componentLocation = "CG Pit " + cgpitName;
					break;
				case 41 :
					UserAssignedLabel cgviewLabel = compLoc.getCgViewLabel();
					String cgviewName = UnicodeTranslator.getString(cgviewLabel.getValue());
					componentLocation = "CG View " + cgviewName;
					break;
				case 42 :
					UserAssignedLabel flashCacheLabel = compLoc.getFlashCacheLabel();
					String flashCacheName = UnicodeTranslator.getString(flashCacheLabel.getValue());
					componentLocation = "Flash Cache " + flashCacheName;
					break;
					
				}
			}
			break;

		default :
			break;
		}        
        
        
        return componentLocation;
    }

    /**
     * Builds the location from the tray id, the parent chain and the component's own position.
     * With tray 3, parentSize 1 and position 7 the result is "Tray 3,  Slot 7".
     */
    private static String decodeComponentRelativeLocation(ParentRelativeLocation[] parent, int parentSize, int trayId, int componentType, int relativePosition)
    {
    	String componentLocation;
    	StringBuffer sb = new StringBuffer();
    	if(Trace.isTracing(11, Level.INFO)) Trace.println(11, Level.INFO, "The parent size is  " + parentSize);
		// For the controller tray the parents and the position are not shown.
		if (trayId == (CONTROLLER_TRAY ))
		{
			if(Trace.isTracing(11, Level.INFO)) Trace.println(11, Level.INFO, "Controller Tray");

			componentLocation = "Controller Tray ";
		}
		else
		{
			if(parentSize > 0)
			{
				sb.append("Tray ");
				sb.append(trayId);
				// Parents are printed from index parentSize-2 down to 0. The entry at parentSize-1
				// is never printed, because the tray comes from trayId.
				for(int i = parentSize - 2; i >= 0; i--)
				{
					sb.append(", ");
					ParentRelativeLocation anotherParentRelativeLocation = parent[i];
					String parentType = OEM_MEL.getComponentTypeName(anotherParentRelativeLocation.getComponentType().getValue());
					sb.append(parentType).append(" ").append(anotherParentRelativeLocation.getRelativePosition());
				}

				sb.append(", ");
				// For component type 8, positions 1 and 2 print as A and B. Any other position
				// prints "Unknown".
				if(componentType == 8)
				{
					sb.append(componentType == 33 ? "Drawer ID " : "Slot ");
					if(relativePosition == SLOT_A)sb.append("A");
					else if (relativePosition == SLOT_B)sb.append("B");
					else sb.append("Unknown");
				}
				else
				{
					sb.append(componentType == 33 ? "Drawer ID " : " Slot ");
					sb.append(relativePosition);
				}
				componentLocation = sb.toString();
			}
			else
			{
				// When there are no parents, only the tray and slot are printed. Type 8 shows tray
				// ids 1 and 2 as A and B. Type 10 gets no slot, so tray 4 gives " Tray 4".
				sb.append(" Tray ");
				if(componentType == 8)
				{
					if(trayId == 1)sb.append("A");
					else if(trayId == 2 )sb.append("B");
					else sb.append("Unknown");
				}
				else
				{
					sb.append(trayId);
				}
				if(componentType != 10) 
				{
					sb.append(", ");
					sb.append("Slot ");
					sb.append(relativePosition);
				}
				componentLocation = sb.toString();
			}
		}
    	if(Trace.isTracing(11, Level.INFO)) Trace.println(11, Level.INFO, "The component location is  " + componentLocation);
    	return componentLocation;
    }
    
    
    
    /**
     * The <code>decodeTraySlot</code> method returns the string representation
     * of the supplied tray and slot data.
     * @param tray The TraySlot object to be decoded.
     * @return The String representation of the Tray Slot data passed
     */
    public static String decodeTraySlot(TraySlot tray)
    {
        String componentLocation = null;
        // The controller tray prints only " Tray ", with no number or slot. Otherwise tray 2, slot
        // 5 gives " Tray 2, Slot 5", with a leading space.
        if(tray.getTray() == CONTROLLER_TRAY)
        {
        		componentLocation = " Tray ";
        }
        else
        {
        		componentLocation = " Tray " + tray.getTray() + ", Slot " + tray.getSlot();
        }

        return componentLocation;
    }
    
    
    
    /**
     * The <code>decodeTray</code> method returns the string representation
     * of the supplied tray.
     * @param t The tray number to be decoded.
     * @return The String representation of the Tray data passed
     */
    public static String decodeTray(int t)
    {
        String componentLocation = null;
        // The controller tray gives " Tray ". Tray 3 gives "Tray 3", with no leading space, unlike
        // decodeTraySlot.
        if(t == CONTROLLER_TRAY)
        {
        		componentLocation = " Tray " ;
        }
        else
        {
        		componentLocation = "Tray " + t;
        }

        return componentLocation;
    }
    
    



    /**
     * The <code>getSequenceNumber</code> method returns the string representation
     * of the sequence number field of this log event.
     * @param melEntry The entry to decode. 
     * @return The String representation of the Sequence Number column
     */
    public static String getSequenceNumber(MelEntry melEntry)
    {
        return Long.toString( melEntry.getSequenceNumber() );
    } // end getSequenceNumber




    /**
     * The <code>getEventType</code> method returns the string representation
     * of the Event Type field of the logged event.
     * @param melEntry The entry to decode. 
     * @return The String representation of the Event Type column
     */
    public static String getEventType(MelEntry melEntry)
    {
        int eventType = melEntry.getEventType();
        // Unpadded uppercase hex: 0x150F gives "150F". Both the description key in getDescription
        // and the comparison in decodeChannelLocation depend on this exact form.
        return Integer.toHexString(eventType).toUpperCase();
    } // end getEventType




    /**
     * The <code>getEventCategory</code> method returns the string representation
     * of the Event Category field of the logged event.
     * @param melEntry The entry to decode. 
     * @return The String representation of the Event Category column
     */
    public static String getEventCategory(MelEntry melEntry)
    {
        int index = melEntry.getCategory().getValue();

        // Out-of-range categories map to index 0, the unknown label, instead of throwing.
        if( index < 0  ||  index >= m_Categories.length )
        {
            index = 0;
        } // end if

        return m_Categories[index];
    } // end getEventCategory






    /**
     * The <code>decodeChannelLocation</code> method returns the string representation
     * of the drive channel location.
     * @param channel The ChannelLocation of the channel
     * @param eventType The event type in hexadecimal
     * @return The String representation of the channel location
     */
    public static String decodeChannelLocation(ChannelLocation channel, String eventType)
    {
        StringBuffer channelString = new StringBuffer();
        String componentLocation = "Unknown";
        String strChannelIndex = Integer.toString(channel.getIndex());
        if( strChannelIndex.length() > 0 )
        {
                channelString.append(strChannelIndex.substring(0,1));
                for ( int i = 1; i < strChannelIndex.length(); i++)
                {
                        channelString.append(" Channel "+strChannelIndex.substring(i,i+1));
                }  
        } 
        
        int channelType = channel.getChannelType().getValue();
                // Event "150F" is always reported as drive side, whatever the channel type says.
                if ( eventType.equals("150F"))
                        componentLocation = "Drive Side  Channel " + channelString;
                else {
                        // Channel type 1 is drive side and 0 is host side with a controller slot.
                        // Any other type keeps "Unknown".
                        if ( channelType == 1)
                        {
                                componentLocation = "Drive Side  Channel " + channelString;
                        }
                        else
                        { 
                                if( channelType == 0)
                                {
                                        int ctlrValue = channel.getControllerSlot();
                                        componentLocation = "Host Side  Controller Slot " + getControllerSlotName(ctlrValue) + " Channel " + channelString; 
                                }
                        }
                }
        return componentLocation;
    } // end decodeChannelLocation








    /**
     * The <code>decodeMinihubLocation</code> method returns the string representation
     * of the minihub location.
     * @param minihub The MinihubLocation of the device
     * @return The String representation of the minihub location
     */
    public static String decodeMinihubLocation(MinihubLocation minihub)
    {
        String componentLocation = "Unknown";
        
        int hubType = minihub.getMinihubType().getValue();
        // Hub type 2 is drive side and 1 is host side. Any other type is reported as a tray with
        // an SFP slot, taken from the controller slot field.
        if (hubType == 2)
        {
            componentLocation = "Drive Side " + " Channel " + minihub.getChannel();
        } 
        else if(hubType == 1)
        {
         int slot = minihub.getControllerSlot();
         componentLocation = "Host Side " + " " +" Controller Slot " + getControllerSlotName(slot) + " Channel "+ minihub.getChannel();
         							
        }
        else
        {
            componentLocation = decodeTray(minihub.getTray()) + " SFP Slot " + minihub.getControllerSlot();
        }// __end if:else
        

        return componentLocation;
    } // end decodeMinihubLocation

    
    /**
     * Address type 0 is shown as IPv4 and any other type as IPv6. Both separators come from the
     * resource bundle.
     */
    public static String getStringForSYMbolIpAddress( IpVxAddress addr )
    {
        StringBuffer sb = new StringBuffer();
        
        // address type 0 is IPv4
        if( addr.getAddressType().getValue() == 0 )
        {
            byte[] bytes = addr.getIpv4Address().getValue();
            for( int i = 0; i < bytes.length; i++ )
            {
                if( i != 0 )
                {
                    sb.append( Resource.getString( "UTIL_IPV4_SEPARATOR" ) );
                } // end if
                
                short b = bytes[i];
                // Masks the sign extension, so byte -64 prints as 192.
                b = (short)(b & 0xFF);
                sb.append( Integer.toString( b ) );
            } // end for
        } // end if
        else
        {
            byte[] bytes = addr.getIpv6Address().getValue();
            byte[] partVal = new byte[2];
            // Each pair of bytes becomes one 16-bit group in unpadded lowercase hex. Bytes
            // 0x00,0x0A give "a". Zero runs are not compressed. The loop reads bytes[i+1], so the
            // array length must be even.
            for( int i = 0; i < bytes.length; i+=2 )
            {
                if( i != 0 )
                {
                    sb.append( Resource.getString( "UTIL_IPV6_SEPARATOR" ) );
                } // end if
                partVal[0] = bytes[i];
                partVal[1] = bytes[i+1];
                String str = Integer.toHexString( ((partVal[0] & 0xFF) << 8) | (partVal[1] & 0xFF) );
                sb.append( str );
            } // end for
        } // end else
        
        return sb.toString();
    } // end getStringForSYMbolIpAddress
} // end OEMEventUtil
