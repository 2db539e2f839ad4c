package androidx.databinding;

/** Written by the data-binding compiler for every app; this app has no instance binding adapters, so it is empty. */
public interface DataBindingComponent {
}
