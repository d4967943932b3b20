/*
 * Represents a date-time with a UTC offset by wrapping a microsoft.sql.DateTimeOffset, built
 * either directly or by parsing text laid out as yyyy-MM-ddTHH:mm:ss, a sign, two hour digits, one
 * separator character and minutes. One shared regular expression drives the static helpers that
 * detect and split an offset suffix. TryParse rewrites short, offset-free text into the parsing
 * constructor's layout before calling it. The DateTime getters derive calendar fields from the
 * stored instant and offset, and ToString, Equals and CompareTo build on those getters or on the
 * native value. The nested __Attrib class publishes the type, constructor, property, field and
 * method metadata used for runtime reflection.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Interaction;
import Microsoft.VisualBasic.Strings;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import microsoft.sql.DateTimeOffset;

import system.ClrInt32;
import system.DateTime;
import system.GenericParameterType;
import system.IComparable_1;
import system.IEquatable_1;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Text.RegularExpressions.Regex;
import system.Type;
import system.ValueType;

import vmw.common.DateTimeUtils;

public class rdDateTimeOffset extends system.Object implements ITypeableImplementable, Cloneable, IComparable_1, IEquatable_1 {
   /**
    * Looked up by name on first use, then reused by writeObject and _GetType.
    */
   private static Class cachedClass;
   /**
    * Instant plus offset in minutes; every getter, ToString, CompareTo and Equals dereference it,
    * and the ITypeable constructor leaves it null.
    */
   private DateTimeOffset nativeDateTimeOffset;

   public static rdDateTimeOffset MinValue;
   private static String _offsetPattern;

   /**
    * Explicit stream identifier that Java serialization checks when reading instances back.
    */
   public static final long serialVersionUID = 13303790L;
   public static final long versionSignature = 1355918497L;

   static {
      // static constructor
      MinValue = null;
      _offsetPattern = null;
      // MinValue is parsed before _offsetPattern is assigned; this works only because the parsing
      // constructor never reads the pattern.
      MinValue = new rdDateTimeOffset("0001-01-01T00:00:00+00:00");
      // Group 1 needs at least ten characters, so the hyphens in a leading yyyy-MM-dd cannot start
      // group 2. Greedy matching picks the last sign followed by digits, so for
      // "2020-06-15T10:30:00+02:00" group 2 is "+02:00", and plain "2020-06-15T10:30:00" does not
      // match.
      _offsetPattern = "^(.{10,})([\\+|-]\\d{1,2}(?::\\d{1,2})?)";
   }

   /**
    * Casts the argument and defers to the typed Equals, so an argument of another type throws
    * ClassCastException.
    */
   public boolean equals$Z$IEquatable_1$LSystem_Object$$$T$$(Object other) {
      return Equals((rdDateTimeOffset) other);
   }

   /**
    * Casts the argument and defers to the typed CompareTo.
    */
   public int CompareTo$I$IComparable_1$LSystem_Object$$$T$$(Object other) {
      return CompareTo((rdDateTimeOffset) other);
   }

   /**
    * Expects the fixed layout "yyyy-MM-ddTHH:mm:ss" + sign + "hh" + one separator + minutes, and
    * stores the UTC instant together with the signed offset.
    */
   public rdDateTimeOffset(String sDtoValue) {
      nativeDateTimeOffset = null;
      String sDate = null;
      String sSign = null;
      String sHours = null;
      String sMinutes = null;
      int nHours = 0;
      int nMinutes = 0;
      long milli = 0L;
      Timestamp ts = null;
      Date ldt = null;
      int off = 0;
      long sEpoch = 0L;

      try {

         // idea is that the first 19 chars will always be the "date-time" portion
         sDate = StringStaticWrapper.Substring(sDtoValue, 0, 19);  // date-time
         sSign = StringStaticWrapper.Substring(sDtoValue, 19, 1);  // sign
         sHours = StringStaticWrapper.Substring(sDtoValue, 20, 2);  // always 2 digits representing hours offset
         // Minutes run from index 23 to the end, skipping the separator at index 22, so "+05:30"
         // yields 30. A shorter string throws from Substring or parseInt.
         sMinutes = StringStaticWrapper.Substring(sDtoValue, 23); // all that remains after "hh:"
         nHours = Integer.parseInt(sHours);
         nMinutes = Integer.parseInt(sMinutes);

         // convert date to epoch timestamp
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         // SimpleDateFormat reads the fields in the JVM default zone, so milli is shifted by that
         // zone's offset.
         milli = (sdf.parse(sDate)).getTime();

         // adjust for timezone identity
         ts = new Timestamp(milli);
         // getTimezoneOffset counts minutes west of UTC, for example -120 in a zone two hours
         // ahead. Subtracting it undoes that shift, leaving milli equal to the wall-clock fields
         // read as UTC.
         milli = OverflowArithmetics.sub(milli, OverflowArithmetics.mul((long) ts.getTimezoneOffset(), (long) 60000));

         // offset is represented in minutes
         off = OverflowArithmetics.add(OverflowArithmetics.mul(nHours, 60), nMinutes);

         // "adjust" epoch, based on sign: if sign is negative, then we want to 'add' the
         // offset to the epoch time, otherwise subtract it.
         if (Operators.CompareString(sSign, "-", false) == 0) {
            // A negative offset means the wall clock is behind UTC, so the offset is added back.
            sEpoch = OverflowArithmetics.add(milli, OverflowArithmetics.mul(off, 60000));
         } else {
            // Example: "2020-06-15T10:30:00+02:00" gives off = 120. milli is 10:30 read as UTC,
            // and sEpoch becomes 08:30 UTC.
            sEpoch = OverflowArithmetics.sub(milli, OverflowArithmetics.mul(off, 60000));
         }

         // local DateTime
         ldt = new Date();
         ldt.setTime(sEpoch);
         // Formats the instant as local text and reads it back in the same default zone, giving a
         // Timestamp at whole-second precision.
         ts = Timestamp.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ldt));

         // DateTimeOffset takes the _local_ date-time value PLUS the offset=>UTC
         if (Operators.CompareString(sSign, "-", false) == 0) {
            // The sign is applied only now because both branches above need the unsigned
            // magnitude.
            off = OverflowArithmetics.mul(off, -1);
         }
         // The offset is passed in signed minutes, for example -330 for "-05:30".
         nativeDateTimeOffset = DateTimeOffset.valueOf(ts, off);

      }

      catch (Throwable e) {
         // Any parse or overflow failure propagates unchanged as an unchecked throwable.
         throw rethrow(e);
      }

   }

   /**
    * Stores the given reference as the wrapped value.
    */
   public rdDateTimeOffset(DateTimeOffset dto) {
      nativeDateTimeOffset = null;
      nativeDateTimeOffset = dto;
   }

   public static boolean ContainsTimeZoneOffset(String sValue) {
      boolean result = false;
      // Null or empty input returns false before the regex is tried.
      if (!StringStaticWrapper.IsNullOrEmpty(sValue) && Regex.IsMatch(sValue, _offsetPattern)) {
         result = true;
      }

      return result;
   }

   // returns { date-time part, offset part }; the offset part is empty if none is found
   public static String[] Split(String sValue) {
      String[] parts = null;
      String[] result = null;
      // The .NET Regex.Split includes captured groups, so a match yields {"", group 1, group 2,
      // tail}. Any text after the offset is dropped.
      parts = Regex.Split(sValue, _offsetPattern);
      result = new String[2];
      if (parts.length >= 3) {
         result[0] = parts[1];
         result[1] = parts[2];
      } else {
         // Without a match, the whole input is returned as the date-time part.
         result[0] = sValue;
         result[1] = "";
      }
      return result;
   }

   /**
    * Reports success through the return value and stores the new instance through dtoValue only
    * when parsing succeeds.
    */
   public static boolean TryParse(String sValue, ObjectRefWrapper dtoValue) {
      boolean result = false;
      DateTime dt = new DateTime();

      if (StringStaticWrapper.IsNullOrEmpty(sValue)) {
         return false;
      }

      // Nineteen characters leave no room for an offset, so the text is parsed as a DateTime
      // first.
      if (StringStaticWrapper.get_Length(sValue) <= 19) {
         ((ValueType) dt).__ZeroInit__();
         if (!DateTime.TryParse(sValue, dt)) {
            return false;
         }
         // Rewrites the text so the z run appends an offset after the date-time for the
         // constructor to read.
         sValue = dt.ToString("yyyy-MM-ddTHH:mm:sszzzzzz");
      }

      try {
         // Longer input goes straight to the constructor, which must find the offset at index 19.
         dtoValue.setValue(new rdDateTimeOffset(sValue));  // now, there ought to be a time portion
         result = true;
      } catch (Throwable e) {
         // Sets and then clears the VB error state, so a parse failure leaves no lingering error
         // and only yields false.
         ProjectData.SetProjectError(e);
         result = false;
         ProjectData.ClearProjectError();
      }
      return result;
   }

   /**
    * Replaces z runs with the stored offset before formatting the wall-clock DateTime.
    */
   public final String ToString(String sFormatString) {
      String str = null;

      // z   = +/-H     where H=hour(s) offset to UTC (no leading 0)
      // zz  = +/-HH    where HH=hour(s) offset to UTC (with leading 0)
      // zzz = +/-HH:mm where mm=mins. (with leading 0)

      int off = this.nativeDateTimeOffset.getMinutesOffset();
      // A zero offset gets "+".
      String sign = Conversions.ToString((Object) (Interaction.IIf(Compare.cmpLT(off, 0), "-", "+")));
      // Example: off = -330 gives hoffset 5 and moffset 30.
      int hoffset = system.Math.Abs(off) / 60;
      int moffset = system.Math.Abs(off) % 60;

      // note the replacement order: longest to shortest!

      // (1)
      str = StringStaticWrapper.Concat(sign, Strings.Format(Boxer.Box(hoffset), "00"), ":",
            Strings.Format(Boxer.Box(moffset), "00"));
      // Consumes every run of three or more z's, for example "-05:30". The inserted text contains
      // no z, so later steps leave it alone.
      sFormatString = Regex.Replace(sFormatString, "zzz+", str);

      // (2)
      str = StringStaticWrapper.Concat(sign, Strings.Format(Boxer.Box(hoffset), "00"));
      // Only pairs remain at this point, for example "-05". Replacing single z's first would split
      // every run.
      sFormatString = Regex.Replace(sFormatString, "zz", str);

      // (3)
      str = StringStaticWrapper.Concat(sign, ClrInt32.Static$$$toString(hoffset));
      // A lone z gives the hour without padding, for example "-5".
      sFormatString = Regex.Replace(sFormatString, "z", str);

      // Any remaining format codes are applied to the wall-clock time at the stored offset.
      return Strings.Format(this.get_DateTime(), sFormatString);

   }

   public int CompareTo(rdDateTimeOffset other) {
      int result = 0;
      // Ordering is delegated to the native values; a null argument throws NullPointerException.
      result = this.nativeDateTimeOffset.compareTo(other.nativeDateTimeOffset);
      return result;
   }

   public boolean Equals(rdDateTimeOffset other) {
      boolean result = false;
      // compared as UTC values
      result = this.get_UtcDateTime().Equals(other.get_UtcDateTime());
      return result;
   }

   public final DateTime get_DateTime() {
      // wall-clock time at the stored offset
      DateTime rv = null;
      rv = new DateTime();
      long t = 0L;
      int nOff = 0;
      long tOff = 0L;
      Timestamp ts = null;
      Date d = null;
      Calendar cal = null;

      nOff = this.nativeDateTimeOffset.getMinutesOffset();  // in minutes
      ts = this.nativeDateTimeOffset.getTimestamp();
      tOff = ts.getTimezoneOffset();  // in minutes
      // Adding tOff cancels the default zone that Calendar applies below, and adding nOff moves to
      // the stored offset. Example: 08:30 UTC stored at +120 in a JVM zone at +01:00 gives t =
      // 09:30 UTC, which reads as 10:30.
      t = OverflowArithmetics.add(OverflowArithmetics.add(ts.getTime(), OverflowArithmetics.mul(tOff, 60000)),
            OverflowArithmetics.mul(nOff, 60000));
      d = new Date();
      d.setTime(t);
      cal = Calendar.getInstance();
      cal.setTime(d);
      // Calendar fields are read in the JVM default zone, which is why the shifts above are
      // needed.
      rv = Conversions.ToDate((Object) (DateTimeUtils.CalendarToDateTime(cal)));
      return rv;

   }

   public final DateTime get_UtcDateTime() {
      // based on our timezone, add the diff to the .getTime()
      DateTime rv = null;
      long t = 0L;
      int nOff = 0;
      long tOff = 0L;
      Timestamp ts = null;
      Date d = null;
      Calendar cal = null;

      rv = new DateTime();
      nOff = this.nativeDateTimeOffset.getMinutesOffset();  // in minutes
      ts = this.nativeDateTimeOffset.getTimestamp();
      tOff = ts.getTimezoneOffset();  // in minutes
      // Only the default-zone shift is cancelled. Example: 08:30 UTC in a +01:00 JVM zone gives
      // 07:30 UTC, which reads as 08:30.
      t = OverflowArithmetics.add(ts.getTime(), OverflowArithmetics.mul(tOff, 60000));
      d = new Date();
      d.setTime(t);
      cal = Calendar.getInstance();
      cal.setTime(d);
      rv = Conversions.ToDate((Object) (DateTimeUtils.CalendarToDateTime(cal)));
      return rv;

   }

   /**
    * Calendar fields show the stored instant in the JVM default zone, with no offset arithmetic.
    */
   public final DateTime get_LocalDateTime() {
      DateTime rv = null;
      Date d = null;
      Calendar cal = null;
      int nOff = 0;

      rv = new DateTime();
      nOff = this.nativeDateTimeOffset.getMinutesOffset();  // in minutes
      d = new Date();
      d.setTime(this.nativeDateTimeOffset.getTimestamp().getTime());
      cal = Calendar.getInstance();
      cal.setTime(d);
      rv = Conversions.ToDate((Object) (DateTimeUtils.CalendarToDateTime(cal)));
      return rv;

   }

   private void writeObject(ObjectOutputStream oos) {
      try {
         oos.defaultWriteObject();
         // The serialization-end hook runs after the default fields are written. A lookup failure
         // is rethrown unchecked.
         FormatterServices.EndSerializationEvent(this, oos, cachedClass != null ? cachedClass : (cachedClass = Class.forName("brateBex.rdDateTimeOffset")));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Passes the typeable to the base constructor without setting a native value.
    */
   public rdDateTimeOffset(ITypeable typeable) {
      super(typeable);
   }

   public Type _GetType() throws ClassNotFoundException {
      // Metadata is returned only when the runtime class is exactly this one; subclasses get null.
      return (cachedClass != null ? cachedClass : (cachedClass = Class.forName("brateBex.rdDateTimeOffset"))) != this.getClass()
            ? null : __Attrib._INSTANCE;
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the original throwable propagates as is. The
      // RuntimeException return type lets callers write throw so the compiler sees the path end.
      throw (T) thrown;
   }

   /**
    * Reflection descriptor whose create methods register this class's metadata under its CLR-style
    * names.
    */
   public static class __Attrib extends TypeInfo implements Cloneable {
      public static final long versionSignature = 1355918497L;
      /**
       * Single shared instance returned by _GetType.
       */
      public static final __Attrib _INSTANCE = new __Attrib();

      public void createTypeData() {
         this.addTypeData("brateBex.rdDateTimeOffset", "brateBex", 1048577, null, null, null);
         this.addBaseType("System.Object");
         // Interfaces are named with this class as the generic argument, matching the typed Equals
         // and CompareTo.
         this.addInterfaces(new String[]{"System.IComparable`1[brateBex.rdDateTimeOffset]", "System.IEquatable`1[brateBex.rdDateTimeOffset]"});
      }

      public void createConstructorData() {
         // The first parameter slot is null here, whereas method entries put the return type in
         // that slot.
         this.addConstructorData(".ctor", 6150, 0,
               null, null, new ParameterInfo[]{null, this
               .createParameterInfo("sDtoValue", "System.String", 1, 0, null)},
               null);
         this.addConstructorData(".ctor", 6150, 0,
               null, null, new ParameterInfo[]{null, this
               .createParameterInfo("dto", "microsoft.sql.DateTimeOffset", 1, 0,
               null)}, null);
      }

      public void createPropertyData() {
         // Each property is read-only, with only a getter name and no setter.
         this.addPropertyData("DateTime", "System.DateTime", 0, "get_DateTime",
               null,
               null, null);
         this.addPropertyData("UtcDateTime", "System.DateTime", 0, "get_UtcDateTime",
               null,
               null, null);
         this.addPropertyData("LocalDateTime", "System.DateTime", 0, "get_LocalDateTime",
               null,
               null, null);
      }

      public void createFieldData() {
         this.addFieldData("nativeDateTimeOffset", "nativeDateTimeOffset", "microsoft.sql.DateTimeOffset", 1,
               null);
         this.addFieldData("MinValue", "MinValue", "brateBex.rdDateTimeOffset", 54,
               null);
         this.addFieldData("_offsetPattern", "_offsetPattern", "System.String", 17, null);
      }

      protected String[] GetNonPrivateMethodsNames() {
         // Each name listed here has a lower-case branch in createMethodData.
         return new String[]{"ContainsTimeZoneOffset", "Split", "TryParse", "ToString", "CompareTo", "Equals", "get_DateTime", "get_UtcDateTime", "get_LocalDateTime"};
      }

      protected MethodData[] createMethodData(String name) {
         // Keys are compared exactly in lower case, so callers must pass lower-cased names. Each
         // branch returns one entry whose first ParameterInfo describes the return type.
         if (name.equals("compareto")) {
            return new MethodData[]{TypeInfo.CreateMethodData("CompareTo", "CompareTo", 870, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null
                  , "System.Int32", 0, 0, (GenericParameterType[])null),
                  this.createParameterInfo("other", "brateBex.rdDateTimeOffset", 1, 0,
                        (GenericParameterType[])null)}, null, 0, 0, 4)};
         } else if (name.equals("containstimezoneoffset")) {
            return new MethodData[]{TypeInfo.CreateMethodData("ContainsTimeZoneOffset", "ContainsTimeZoneOffset", 19, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null
                  , "System.Boolean", 0, 0, (GenericParameterType[])null),
                  this.createParameterInfo("sValue", "System.String", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 0)};
         } else if (name.equals("equals")) {
            return new MethodData[]{TypeInfo.CreateMethodData("Equals", "Equals", 870, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null
                  , "System.Boolean", 0, 0, (GenericParameterType[])null),
                  this.createParameterInfo("other", "brateBex.rdDateTimeOffset", 1, 0,
                        (GenericParameterType[])null)}, null, 0, 0, 5)};
         } else if (name.equals("get_datetime")) {
            return new MethodData[]{TypeInfo.CreateMethodData("get_DateTime", "get_DateTime", 2054, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null
                  , "System.DateTime", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 6)};
         } else if (name.equals("get_localdatetime")) {
            return new MethodData[]{TypeInfo.CreateMethodData("get_LocalDateTime", "get_LocalDateTime", 2054, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null, "System.DateTime", 0, 0,
                        (GenericParameterType[])null)}, null, 0, 0, 8)};
         } else if (name.equals("get_utcdatetime")) {
            return new MethodData[]{TypeInfo.CreateMethodData("get_UtcDateTime", "get_UtcDateTime", 2054, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null, "System.DateTime", 0, 0,
                        (GenericParameterType[])null)}, null, 0, 0, 7)};
         } else if (name.equals("split")) {
            return new MethodData[]{TypeInfo.CreateMethodData("Split", "Split", 19, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null, "System.String[]", 0, 0,
                        (GenericParameterType[])null),
                  this.createParameterInfo("sValue", "System.String", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 1)};
         } else {
            // The last two names are checked in a nested conditional, and any unmatched name
            // yields null.
            return name.equals("tostring") ? new MethodData[]{TypeInfo.CreateMethodData("ToString", "ToString", 6, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null
                  , "System.String", 0, 0, (GenericParameterType[])null),
                  this.createParameterInfo("sFormatString", "System.String", 1, 0,
                        (GenericParameterType[])null)}, null, 0, 0, 3)} : (name.equals("tryparse") ? new MethodData[]{TypeInfo.CreateMethodData("TryParse", "TryParse", 22, 0,
                  null, null, "",
                  new ParameterInfo[]{this.createParameterInfo(null
                  , "System.Boolean", 0, 0, (GenericParameterType[])null),
                  this.createParameterInfo("sValue", "System.String", 1, 0, (GenericParameterType[])null),
                  this.createParameterInfo("dtoValue", "brateBex.rdDateTimeOffset", 2, 32768, (GenericParameterType[])null)}, null, 0, 0, 2)} : null);
         }
      }
   }
}
