package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for the app. No layout uses
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
