// Stand-in for an SDK function type (not served here): the mapping role of
// app/delegate/DelegatingCallback.
package app.function;

public interface Mapper {
    Object apply(Object bid);
}
