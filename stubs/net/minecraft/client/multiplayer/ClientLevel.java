// Stand-in for the game's client world, not the game.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    private final long overworldClockTime;

    public ClientLevel(long overworldClockTime) {
        this.overworldClockTime = overworldClockTime;
    }

    public long getOverworldClockTime() {
        return overworldClockTime;
    }
}
