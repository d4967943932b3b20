/*
 * Adds two messages under the variable Email, serializes and deserializes them, and expects the
 * same two messages in the same order. The result of getErrorMessage is read through an Iterable
 * cast.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class rdErrorMessageTest {
    @Test
    void messagesOfAVariableSurviveTheRoundTrip() {
        rdErrorMessage messages = new rdErrorMessage();
        messages.addErrorMessage("Email", "Required");
        messages.addErrorMessage("Email", "Too long");
        rdErrorMessage back = rdErrorMessage.Deserialize(messages.Serialize());
        List<Object> read = new ArrayList<>();
        ((Iterable<?>) back.getErrorMessage("Email")).forEach(read::add);
        assertEquals(List.of("Required", "Too long"), read);
    }
}
