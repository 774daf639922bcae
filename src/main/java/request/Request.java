/*
 * Holds an immutable request with metadata, a list of items, a type and a name, built through
 * RequestBuilder and encoded to bytes by ProtoEncoder. Each getter carries a ProtoField tag from 1
 * to 4, giving each field its own number. Fields left unset keep the builder defaults: null
 * metadata and type, an empty name and no items.
 */
package request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import encoding.ProtoEncoder;
import proto.ProtoField;

public final class Request {
    private final Metadata metadata;

    private final List<Item> items;

    private final RequestType type;

    private final String name;

    private static final Request defaultInstance =
            new RequestBuilder().build();

    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    /**
     * Encodes the whole request, including its item list, on every call; nothing is cached.
     */
    public byte[] toByteArray() {
        return ProtoEncoder.encode(this);
    }

    /**
     * Package-private, so code outside the package gets instances only through the builder.
     */
    Request(Metadata metadata, List<Item> items, RequestType type, String name) {
        this.metadata = metadata;
        this.items = items;
        this.type = type;
        this.name = name;
    }

    public static final class RequestBuilder {
        /**
         * Defaults stay in place for any setter not called before build.
         */
        private Metadata metadata = null;

        private List<Item> items = new ArrayList<>();

        private RequestType type = null;

        private String name = "";

        RequestBuilder() {
        }

        public RequestBuilder addItem(Item item) {
            this.items.add(item);
            return this;
        }

        public Request build() {
            // The list is wrapped, not copied, so items added to this builder after build also
            // appear in requests already built from it.
            return new Request(metadata, Collections.unmodifiableList(items), type, name);
        }

        public RequestBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public RequestBuilder setType(RequestType type) {
            this.type = type;
            return this;
        }

        public RequestBuilder setMetadata(Metadata metadata) {
            this.metadata = metadata;
            return this;
        }
    }

    @ProtoField(tag = 1)
    public Metadata getMetadata() {
        return metadata;
    }

    @ProtoField(tag = 2)
    public List<Item> getItems() {
        return items;
    }

    @ProtoField(tag = 3)
    public RequestType getType() {
        return type;
    }

    @ProtoField(tag = 4)
    public String getName() {
        return name;
    }
}
