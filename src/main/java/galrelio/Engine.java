package galrelio;

/**
 * Static access to the running world.
 */
public class Engine {
	public static World world;
}
