package core.component.registry;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Returns the component definitions contributed by the given registrar.
 */
public interface ComponentsSource {
    List<ComponentDefinition<?>> getComponents(ComponentRegistrar registrar);
}
