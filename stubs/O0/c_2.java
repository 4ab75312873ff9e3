// Stand-in for a renamed function type; the same type as reactive.ValueMapper.
package O0;

public interface c_2 extends reactive.ValueMapper {
}
