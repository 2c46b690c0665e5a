/*
 * Builds a chatwoot component that takes no inputs and holds no bindings. builder().build() and
 * create() both end in an empty ChatwootSdkComponentImpl, and each call makes a new instance.
 */
package ru.bravania.sdk.chatwoot;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatwootSdkComponent {
  private DaggerChatwootSdkComponent() {
  }

  public static ChatwootSdkComponent.Builder builder() {
    return new Builder();
  }

  public static ChatwootSdkComponent create() {
    return new Builder().build();
  }

  private static final class Builder implements ChatwootSdkComponent.Builder {
    @Override
    public ChatwootSdkComponent build() {
      return new ChatwootSdkComponentImpl();
    }
  }

  private static final class ChatwootSdkComponentImpl implements ChatwootSdkComponent {
    private final ChatwootSdkComponentImpl chatwootSdkComponentImpl = this;

    private ChatwootSdkComponentImpl() {


    }
  }
}
