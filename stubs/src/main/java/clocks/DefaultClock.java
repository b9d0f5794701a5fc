// Stand-in for Play services' DefaultClock.
package clocks;

public class DefaultClock {
}
