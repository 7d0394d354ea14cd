/*
 * Reads a resource list file, parses it as XML and turns each recognised element into a Slick
 * image, sprite sheet or font, stored in static maps by its key attribute. The getters then hand
 * out those objects by key. Because the maps are static, every caller shares them, and calling
 * loadResources again adds to what earlier calls loaded. Elements with any other tag are skipped.
 */
package galrelio;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.newdawn.slick.AngelCodeFont;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.util.ResourceLoader;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Images, sprite sheets and fonts by key, listed in a resource file:
 * {@code <image key file/>}, {@code <sheet key file w h/>}, {@code <font key fnt img/>}.
 */
public class ResourceManager {

	private static Map<String, Image> images = new HashMap<String, Image>();
	private static Map<String, SpriteSheet> sheets = new HashMap<String, SpriteSheet>();
	private static Map<String, AngelCodeFont> fonts = new HashMap<String, AngelCodeFont>();

	public static void loadResources(String path) throws IOException, SlickException {
		NodeList nodes;
		try (InputStream in = ResourceLoader.getResourceAsStream(path)) {
			// The "*" lookup returns every element below the root, however deeply nested, in
			// document order, but not the root itself.
			nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement()
					.getElementsByTagName("*");
		} catch (RuntimeException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
			// Parser and runtime failures while reading are rethrown as IOException with the cause
			// kept.
			throw new IOException(e.getMessage(), e);
		}
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			// A key that appears again replaces the earlier entry in its map.
			String key = e.getAttribute("key");
			if (e.getTagName().equals("image")) {
				images.put(key, new Image(e.getAttribute("file")));
			} else if (e.getTagName().equals("sheet")) {
				// A non-numeric w or h makes parseInt throw NumberFormatException, which is
				// outside the try and is not wrapped.
				sheets.put(key, new SpriteSheet(e.getAttribute("file"), Integer.parseInt(e.getAttribute("w")),
						Integer.parseInt(e.getAttribute("h"))));
			} else if (e.getTagName().equals("font")) {
				fonts.put(key, new AngelCodeFont(e.getAttribute("fnt"), e.getAttribute("img")));
			}
		}
	}

	/**
	 * Null for a key it does not hold.
	 */
	public static Image getImage(String key) {
		return images.get(key);
	}

	public static SpriteSheet getSpriteSheet(String key) {
		return sheets.get(key);
	}

	public static AngelCodeFont getAngelCodeFont(String key) {
		return fonts.get(key);
	}
}
