// Stand-in for the game's DeltaTracker, not the game: the host passes one to each HUD layer.
package net.minecraft.client;

public interface DeltaTracker {
}
