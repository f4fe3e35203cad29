package androidx.databinding;

/**
 * What the data-binding compiler of an Android build writes for an app without binding-adapter
 * instance methods: an empty component interface.
 */
public interface DataBindingComponent {
}
