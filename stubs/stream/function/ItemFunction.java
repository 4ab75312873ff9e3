// Stand-in for a renamed Stream function; the same type as reactive.ValueMapper.
package stream.function;

public interface ItemFunction extends reactive.ValueMapper {
}
