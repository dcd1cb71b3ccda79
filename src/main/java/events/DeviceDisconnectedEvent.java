package events;

/**
 * Posted on the default EventBus when the cast session ends; the screens that subscribe tell the
 * user the device was disconnected.
 */
public final class DeviceDisconnectedEvent {
}
