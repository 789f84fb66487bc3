package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A builder that constructs factories for creating view models.
 */
class ViewModelFactoryBuilder {
    /**
     * Keeps insertion order; for a repeated class, the last one added wins in the factory.
     */
    private val initializers: MutableList<ViewModelInitializer<*>> = mutableListOf()

    /**
     * Creates a new ViewModelFactory.
     */
    fun build(): ViewModelProvider.Factory {
        // toTypedArray copies the list, so initializers added after build do not reach that
        // factory.
        return ViewModelFactory(*initializers.toTypedArray())
    }

    /**
     * Adds an initializer for a type of view model.
     * @param clazz The class for which a view model is being constructed.
     * @param initializer A function that creates a view model from creation extras.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Stored as a Java class so it compares with ViewModelFactory's modelClass.
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }
}
