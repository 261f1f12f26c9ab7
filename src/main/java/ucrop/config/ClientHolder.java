/*
 * Holds the z_2 client shared through INSTANCE, creating a default one lazily unless setClient
 * supplied one first.
 */
package ucrop.config;

import androidx.annotation.NonNull;

import okhttp3.z_2;

public class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder(0);
    public z_2 client;

    public ClientHolder() {
    }

    /**
     * Creates the client on first use.
     */
    @NonNull
    public z_2 getClient() {
        if (client == null) {
            client = new z_2();
        }
        return client;
    }

    public void setClient(@NonNull z_2 client) {
        this.client = client;
    }

    /**
     * The int argument is ignored; INSTANCE is built through this constructor.
     */
    public ClientHolder(int i) {
    }
}
