/*
 * Checks rdDateTimeOffset on ISO-8601 strings with and without an offset. It covers conversion to
 * UTC, keeping the local time, .NET-style z, zz and zzz formatting, and comparison by instant. It
 * also covers the static helpers that detect, split and try to parse offsets.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

import system.ObjectRefWrapper;

class rdDateTimeOffsetTest {
    @Test
    void parsesTheOffsetAndConvertsToUtc() {
        rdDateTimeOffset value = new rdDateTimeOffset("2020-05-01T10:00:00+05:30");
        // 10:00 at +05:30 is 04:30 UTC, while get_DateTime keeps 10:00; 10:00 at -08:00 is 18:00
        // UTC.
        assertEquals(LocalDateTime.of(2020, 5, 1, 4, 30), value.get_UtcDateTime().toLocalDateTime());
        assertEquals(LocalDateTime.of(2020, 5, 1, 10, 0), value.get_DateTime().toLocalDateTime());
        assertEquals(LocalDateTime.of(2020, 5, 1, 18, 0), new rdDateTimeOffset("2020-05-01T10:00:00-08:00").get_UtcDateTime().toLocalDateTime());
    }

    @Test
    void formatsTheOffsetWithZ() {
        rdDateTimeOffset value = new rdDateTimeOffset("2020-05-01T10:00:00-05:30");
        // zzz gives the full offset -05:30, zz the hours with a leading zero (-05), and z the
        // hours without one (-5).
        assertEquals("2020-05-01 10:00 -05:30", value.ToString("yyyy-MM-dd HH:mm zzz"));
        assertEquals("-05 -5", value.ToString("zz z"));
    }

    @Test
    void comparesInstantsWhateverTheOffset() {
        rdDateTimeOffset india = new rdDateTimeOffset("2020-05-01T10:00:00+05:30");
        rdDateTimeOffset utc = new rdDateTimeOffset("2020-05-01T04:30:00+00:00");
        rdDateTimeOffset later = new rdDateTimeOffset("2020-05-01T05:00:00+00:00");
        // 10:00+05:30 and 04:30+00:00 are the same instant and compare equal. 05:00 UTC is half an
        // hour later, so CompareTo goes by instant, not by the written local time.
        assertTrue(india.Equals(utc));
        assertEquals(0, india.CompareTo(utc));
        assertTrue(india.CompareTo(later) < 0);
        assertTrue(later.CompareTo(india) > 0);
    }

    @Test
    void detectsAndSplitsOffsets() {
        assertTrue(rdDateTimeOffset.ContainsTimeZoneOffset("2020-05-01T10:00:00+05:30"));
        assertFalse(rdDateTimeOffset.ContainsTimeZoneOffset("2020-05-01"));
        assertArrayEquals(new String[] {"2020-05-01T10:00:00", "+05:30"}, rdDateTimeOffset.Split("2020-05-01T10:00:00+05:30"));
        // Without an offset the second part is an empty string.
        assertArrayEquals(new String[] {"2020-05-01", ""}, rdDateTimeOffset.Split("2020-05-01"));
    }

    @Test
    void tryParseTakesADateWithoutOffsetAndRefusesText() {
        ObjectRefWrapper result = new ObjectRefWrapper();
        // A date alone parses as midnight, and the parsed value comes back through the wrapper.
        assertTrue(rdDateTimeOffset.TryParse("2020-05-01", result));
        assertEquals(LocalDateTime.of(2020, 5, 1, 0, 0), ((rdDateTimeOffset) result.getValue()).get_DateTime().toLocalDateTime());
        assertFalse(rdDateTimeOffset.TryParse("soon", new ObjectRefWrapper()));
        assertFalse(rdDateTimeOffset.TryParse("", new ObjectRefWrapper()));
    }
}
