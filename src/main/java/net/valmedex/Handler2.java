package net.valmedex;

/**
 * The billing connection's state listener (the type ServiceBuilder.startConnection takes):
 * sendStatus when setup finishes, close when the service disconnects.
 */
public interface Handler2 {
    /**
     * Receives the setup result as an int code.
     */
    void sendStatus(int status);

    /**
     * Takes no argument: a disconnect carries no status, unlike sendStatus.
     */
    void close();
}
