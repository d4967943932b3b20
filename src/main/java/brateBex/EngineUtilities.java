package brateBex;

import java.math.BigDecimal;

import system.ClrDouble;
import system.Decimal;
import system.ObjectRefWrapper;
import system.IO.Stream;
import system.Xml.XmlReader;
import system.Xml.XmlReaderSettings;

/** Conversions shared by the engine's elements. */
public final class EngineUtilities {
    private EngineUtilities() {
    }

    /** "True" or "False" in any case; any other text gives the default. */
    public static boolean ConvertToBoolean(String sValue, boolean bDefault) {
        String s = sValue == null ? "" : sValue.trim();
        return s.equalsIgnoreCase("True") || (!s.equalsIgnoreCase("False") && bDefault);
    }

    /** A reader over a data stream from its start; bCloseInput closes the stream with the reader. */
    public static XmlReader OpenInputXmlStream(ObjectRefWrapper stream, boolean bCloseInput) {
        Stream input = (Stream) stream.getValue();
        input.set_Position(0);
        XmlReaderSettings settings = new XmlReaderSettings();
        settings.set_CloseInput(bCloseInput);
        return XmlReader.Create(input, settings);
    }

    /** A number as a data value writes it; blank gives 0, and so does other text when bZeroIfInvalid. */
    public static double ConvertToDouble(String sValue, boolean bZeroIfInvalid) {
        if (sValue == null || sValue.trim().isEmpty()) {
            return 0;
        }
        try {
            return ClrDouble.Parse(sValue);
        } catch (NumberFormatException e) {
            if (bZeroIfInvalid) {
                return 0;
            }
            throw e;
        }
    }

    public static Decimal ConvertToDecimal(String sValue) {
        return ConvertToDecimal(sValue, false);
    }

    /** A decimal as a data value writes it, its digits kept; blank gives 0, and so does other text when bZeroIfInvalid. */
    public static Decimal ConvertToDecimal(String sValue, boolean bZeroIfInvalid) {
        try {
            return Decimal.of(new BigDecimal(sValue.trim()));
        } catch (RuntimeException e) {
            Decimal value = new Decimal();
            value.__Ctor__(ConvertToDouble(sValue, bZeroIfInvalid));
            return value;
        }
    }

    /** An integer as a data value writes it; blank gives 0. */
    public static int ConvertToInteger(String sValue) {
        return sValue == null || sValue.trim().isEmpty() ? 0 : Integer.parseInt(sValue.trim());
    }
}
