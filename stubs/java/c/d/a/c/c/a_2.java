package c.d.a.c.c;

/**
 * Stand-in for the TV platform SDK's account listener.
 */
public interface a_2 {
}
