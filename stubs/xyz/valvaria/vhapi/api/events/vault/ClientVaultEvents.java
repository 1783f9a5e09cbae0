/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.events.vault;

import xyz.valvaria.vhapi.api.events.vault.impl.client.SocketRefusalEvent;

public class ClientVaultEvents {
    public static final SocketRefusalEvent SOCKET_REFUSAL_EVENT = new SocketRefusalEvent();
}
