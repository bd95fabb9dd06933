package app.data.mapper;

/**
 * Empty mapper without any mappings.
 */
public class EmptyMapper {
}
