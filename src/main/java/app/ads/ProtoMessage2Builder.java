/*
 * A builder whose constructor overload picks the default message it starts from. A null argument
 * resolves to the more specific AdRequestFactory overload, which starts from ProtoMessage2.
 */
package app.ads;

public final class ProtoMessage2Builder extends GeneratedBuilder implements GeneratedMessageOwner {
  public ProtoMessage2Builder() {
    super(SignalMessage.getDefaultInstance());
  }

  public ProtoMessage2Builder(int classId) {
    // A classId of 2 picks StatusMessage, and any other value picks ConfigMessage.
    super(classId != 2 ? ConfigMessage.getDefaultInstance() : StatusMessage.getDefaultInstance());
  }

  public ProtoMessage2Builder(requests.AdRequestFactory adRequestFactory) {
    super(ProtoMessage2.getDefaultInstance());
  }

  public ProtoMessage2Builder(Object o) {
    super(EventMessage.getDefaultInstance());
  }
}
