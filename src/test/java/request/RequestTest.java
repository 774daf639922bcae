package request;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import transport.EncodedRequest;

/** Protocol-buffer wire format by the @ProtoField tags. */
public class RequestTest {

    @Test
    public void encodesByTagsInWireFormat() {
        Request request = Request.builder().setName("ping").setType(RequestType.DEFAULT)
                .addItem(new Item()).addItem(new Item()).build();
        byte[] expected = {
            0x12, 0x00, 0x12, 0x00,            // field 2, length-delimited: two empty items (metadata, field 1, is null)
            0x18, 0x01,                        // field 3, varint: DEFAULT
            0x22, 0x04, 'p', 'i', 'n', 'g'     // field 4, length-delimited: "ping"
        };
        assertArrayEquals(expected, request.toByteArray());
        assertArrayEquals(expected, EncodedRequest.encode(request));
    }
}
