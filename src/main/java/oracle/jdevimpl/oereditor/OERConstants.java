/*
 * Holds the fixed repository names for asset types, relationship types, categorization types and
 * acceptable-value lists, as plain string constants. Five nested enums list the allowed values for
 * lifecycle, compatibility, file type, component type and service type. Each enum value stores a
 * display string that its toString returns in place of the constant name. The class is final and
 * holds only static members.
 */
package oracle.jdevimpl.oereditor;

/**
 * Constants used to work with OER
 *
 */
public final class OERConstants
{
	/**
	 * Ends in a colon and a space, so it can be put directly in front of other text.
	 */
	public static final String ARTIFACT_STORE_PREFIX = "FUSIONAPPS: ";
	
	/**
	 * Holds null rather than a version string, so any code that reads it gets no version and must
	 * allow for null.
	 */
	public static final String ASSET_VERSION = null;
	
	public static final String ASSET_TYPE_ADF_SERVICE = "FusionApps: ADF Service";
	
	public static final String ASSET_TYPE_ADF_SDO = "FusionApps: ADF Service Data Object";
	
	public static final String ASSET_TYPE_SOA_COMPOSITE_SERVICE = "FusionApps: Composite Service";
	
	public static final String ASSET_TYPE_SOA_EVENT = "FusionApps: Event";
	
	public static final String ASSET_TYPE_SOA_COMPOSITE = "FusionApps: Composite";
	
	
	public static final String RELATIONSHIP_TYPE_HANDLE = "Oracle-Service-SDO";
	
	public static final String RELATIONSHIP_TYPE_CONTAIN = "Oracle-SDOParent-SDOChild";
	
	public static final String RELATIONSHIP_TYPE_EXTEND = "Oracle-Extend-SDO";
	
	public static final String RELATIONSHIP_TYPE_INVOKE = "Oracle-Composite-Service";
	
	public static final String RELATIONSHIP_TYPE_REFERENCE = "Oracle-Ref-SDO";
	
	public static final String RELATIONSHIP_TYPE_GENERATE = "Oracle-Gen-Event";
	
	public static final String RELATIONSHIP_TYPE_CONSUME = "Oracle-Reg-Event";
	
	public static final String RELATIONSHIP_TYPE_ENTRY_POINT = "Oracle-CompositeService-Composite";
	
	
	public static final String CATEGORIZATION_TYPE_LBA = "FusionApps-LBA";
	
	public static final String CATEGORIZATION_TYPE_LBO = "FusionApps-LBO";
	
	public static final String ACCEPTABLE_VALUES_LIFECYCLE = "FusionApps: Lifecycle";
	
	public static final String ACCEPTABLE_VALUES_COMPATIBILITY = "FusionApps: Compatibility";
	
	public static final String ACCEPTABLE_VALUES_FILE_TYPE = "FusionApps: File Type";
	
	public static final String ACCEPTABLE_VALUES_COMPONENT_TYPE = "FusionApps: Composite Component Type";
	
	public static final String ACCEPTABLE_VALUES_SERVICE_TYPE = "FusionApps: Composite Service Type";
	
	
	/**
	 * The toString of each value returns its display text instead of its constant name. For
	 * example, DEPRECATED prints as "Deprecated", while name() still gives "DEPRECATED" and
	 * valueOf accepts only the constant name.
	 */
	public enum Lifecycle
	{
		ACTIVE("Active"),
		DEPRECATED("Deprecated");
	
		private String _value;
		
		Lifecycle(String value)
		{
			_value = value;
		}
		
		public String toString()
		{
			return _value;
		}
	}
	
	public enum Compatibility
	{
		NOT_ASSURED("Backward compatibility not assured"),
		STANDARD("Standard policy for backward compatibility");
	
		private String _value;
		
		Compatibility(String value)
		{
			_value = value;
		}
		
		public String toString()
		{
			return _value;
		}
	}
	
	public enum FileType
	{
		AM_XML("Application Module XML"),
		BPEL("BPEL"),
		BUS_EVENT("Business Event"),
		BUS_RULE("Business Rule"),
		COMP_XML("Composite XML"),
		MEDIATOR("Mediator"),
		SDO_INT("SDO Interface"),
		SERV_INT("Service Interface"),
		/**
		 * Shows as "TASK" here, while ComponentType.TASK shows as "Human Task", so the two
		 * constants of the same name do not print the same text.
		 */
		TASK("TASK"),
		VO_XML("View Object XML"),
		XSD("XML Schema Definition");
	
		private String _value;
		
		FileType(String value)
		{
			_value = value;
		}
		
		public String toString()
		{
			return _value;
		}
	}
	
	public enum ComponentType
	{
		BPEL("BPEL"),
		BUS_RULE("Business Rule"),
		TASK("Human Task"),
		MEDIATOR("Mediator");
	
		private String _value;
		
		ComponentType(String value)
		{
			_value = value;
		}
		
		public String toString()
		{
			return _value;
		}
	}
	
	public enum ServiceType
	{
		ASYNCHRONOUS("Asynchronous"),
		ONE_WAY("One Way"),
		SYNCHRONOUS("Synchronous");
	
		private String _value;
		
		ServiceType(String value)
		{
			_value = value;
		}
		
		public String toString()
		{
			return _value;
		}
	}
}
