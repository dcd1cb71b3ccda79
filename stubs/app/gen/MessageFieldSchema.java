package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 *
 * The schema of one message class; o6_2 hands it out under the machine-made names a, b, i.
 */
public class MessageFieldSchema {
    public void writeMessage(Object message, CodedOutputWriter writer) {
    }

    public int computeHashCode(Object message) {
        return 0;
    }

    public boolean messagesEqual(Object message, Object other) {
        return false;
    }

    public int computeSerializedSize(Object message) {
        return 0;
    }

    public void a(Object target, Object source) {
    }

    public void b(Object message) {
    }

    public boolean i(Object message) {
        return false;
    }
}
