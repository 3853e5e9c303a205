/*
 * An immutable triple of game object, method name and message that UnityMessageQueue holds until
 * it can call UnitySendMessage.
 */
package net.valmedex;

class PendingMessage {
    final String gameObject;
    final String methodName;
    final String message;

    PendingMessage(String gameObject, String methodName, String message) {
        this.gameObject = gameObject;
        this.methodName = methodName;
        this.message = message;
    }
}
