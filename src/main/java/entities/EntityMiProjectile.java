package entities;

/**
 * Marks Mi that are fired as projectiles (the torpedo).
 */
public interface EntityMiProjectile {
}
