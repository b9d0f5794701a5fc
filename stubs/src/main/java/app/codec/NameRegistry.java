// Stand-in for an iText 5 name dictionary left in the app (built empty, never read).
package app.codec;

public class NameRegistry {
}
