/*
 * Serves as the base of the generated message classes. Equality, hashing, size and writing go to
 * the per-class schema from SchemaRegistry, while each subclass answers integer dispatch codes for
 * instances and builders. A process-wide map from class to default instance is filled by subclass
 * static initializers and read by getDefaultInstanceOf, which forces class loading and then falls
 * back to a freshly allocated object. Hash code and serialized size are cached on the instance
 * after the first computation.
 */
package app.gen;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage<
    MessageType extends GeneratedMessage<MessageType, BuilderType>,
    BuilderType extends MessageBuilder
    > extends AbstractProtoMessage<MessageType, BuilderType> {
    /**
     * Keyed by Class, and a ConcurrentHashMap so that classes loading on different threads can
     * register while others look up. It holds no null values, so registering null throws.
     */
    private static final Map<Object, GeneratedMessage<?, ?>> DEFAULT_INSTANCES =
        new ConcurrentHashMap<>();
    public UnknownFieldData unknownFields = UnknownFieldData.EMPTY;
    /**
     * -1 marks the size as not yet computed until getSerializedSize stores the schema's result.
     */
    public int memoizedSerializedSize = -1;

    public static Object invokeAccessor(final Method method, final Object target, final Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException illegalAccessException) {
            throw new RuntimeException(
                "Couldn't use Java reflection to implement protocol message reflection.",
                illegalAccessException);
        } catch (InvocationTargetException invocationTargetException) {
            // Unwraps the reflective wrapper so that a RuntimeException or Error thrown by the
            // accessor propagates as itself, while a checked cause is wrapped in a
            // RuntimeException.
            final Throwable cause = invocationTargetException.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else {
                throw new RuntimeException(
                    "Unexpected exception thrown by generated accessor method.", cause);
            }
        }
    }

    public final void writeTo(final CodedOutput output)
    {
        final MessageFieldSchema schema = SchemaRegistry.INSTANCE.schemaFor(getClass());
        CodedOutputWriter writer;
        // An adapter already attached to the output is reused; otherwise a new CodedOutputWriter
        // wraps the output for this call only.
        if(output.writerAdapter == null)
            writer = new CodedOutputWriter(output);
        else
            writer = output.writerAdapter;
        schema.writeMessage(this, writer);
    }

    @Override
    public final int hashCode() {
        int memoizedHashCode = this.memoizedHashCode;
        // Zero means not yet computed, so a message whose hash really is 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        return this.memoizedHashCode = SchemaRegistry.INSTANCE.schemaFor(getClass())
            .computeHashCode(this);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // The classes must match exactly, so messages of different types are never equal even with
        // matching fields, and only after this check is the cast below valid.
        if (getClass() != other.getClass()) {
            return false;
        }
        return SchemaRegistry.INSTANCE.schemaFor(getClass())
            .messagesEqual(this, (GeneratedMessage<?, ?>) other);
    }

    @Override
    final int getMemoizedSerializedSize() {
        return memoizedSerializedSize;
    }

    @Override
    final void setMemoizedSerializedSize(final int serializedSize) {
        memoizedSerializedSize = serializedSize;
    }

    // Computes the serialized size once and caches it.
    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size =
                SchemaRegistry.INSTANCE.schemaFor(getClass())
                    .computeSerializedSize(this);
            memoizedSerializedSize = size;
        }
        return size;
    }

    // 1: initialization state, 3: message info, 4: new instance,
    // 5: new builder, 6: default instance; anything else yields null.
    @SuppressWarnings({"unchecked", "fallthrough"})
    public abstract Object dispatch(
        int methodToInvoke, Object arg0, Object arg1);

    public final <
        MessageType extends GeneratedMessage<MessageType, BuilderType>,
        BuilderType extends MessageBuilder<MessageType, BuilderType>>
    BuilderType newBuilder() {
        // The cast is unchecked: the caller's type arguments decide BuilderType, so a mismatch
        // shows up as ClassCastException where the result is used.
        return (BuilderType) dispatch(5, null, null);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return (ProtoMessage) dispatch(6, null, null);
    }

    @Override
    public final String toString() {
        final String str = super.toString();
        StringBuilder builder = new StringBuilder();
        // Gives "# " followed by the inherited string, then the fields that MessageTextPrinter
        // prints starting at indent 0.
        builder.append("# ");
        builder.append(str);
        MessageTextPrinter.printFields(this, builder, 0);
        return builder.toString();
    }

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(
        final Class<T> clazz, final T defaultInstance) {
        DEFAULT_INSTANCES.put(clazz, defaultInstance);
    }

    @Override
    public final ProtoBuilder newBuilderForType() {
        return (BuilderType) dispatch(5, null, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends GeneratedMessage<?, ?>> T getDefaultInstanceOf(final Class<T> clazz) {
        T defaultInstance = (T) DEFAULT_INSTANCES.get(clazz);
        if (defaultInstance == null) {
            // Loading the class runs its static initializer, which registers the default instance.
            try {
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException classNotFoundException) {
                throw new IllegalStateException("Class initialization cannot fail.", classNotFoundException);
            }
            defaultInstance = (T) DEFAULT_INSTANCES.get(clazz);
        }

        // Fall back to asking a freshly allocated object for its default instance.
        if (defaultInstance == null) {
            // A freshly allocated object is asked for its default instance through code 6. A null
            // answer is an illegal state, and a non-null one is cached for later calls.
            defaultInstance =
                (T) UnsafeAccess.allocateInstance(clazz).dispatch(6, null, null);
            if (defaultInstance == null) {
                throw new IllegalStateException();
            }
            DEFAULT_INSTANCES.put(clazz, defaultInstance);
        }

        return defaultInstance;
    }
}
