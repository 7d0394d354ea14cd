package galrelio;

/**
 * Static access to the running world.
 */
public class T654y {
	public static YERhb world;
}
