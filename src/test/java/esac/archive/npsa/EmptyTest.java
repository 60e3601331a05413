/*
 * Holds a single JUnit test that only prints a line to standard output.
 */
package esac.archive.npsa;

import org.junit.Test;

public class EmptyTest {
  
  @Test
  public void test() {
    System.out.println("Empty test");
  }
}
