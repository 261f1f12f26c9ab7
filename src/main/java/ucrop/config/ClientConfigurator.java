/*
 * Stores the given z_2 in the shared ClientHolder.INSTANCE and returns itself for chaining.
 */
package ucrop.config;

import androidx.annotation.NonNull;

import okhttp3.z_2;

public class ClientConfigurator {
    public ClientConfigurator withClient(@NonNull z_2 client) {
        ClientHolder.INSTANCE.setClient(client);
        return this;
    }
}
