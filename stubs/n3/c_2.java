// Stand-in for a renamed callback type that both consumes and maps values.
package n3;

public interface c_2 extends W3.d_2, O0.c_2 {
}
