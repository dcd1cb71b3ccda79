package app.cast.data;

import android.app.Application;

import f1.v_2;
import f1.w_2;

public final class ViewModelFactory implements w_2.a_2 {
    public final Application application;

    public ViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Serves only CastViewModel or a type it is assignable to. Each call builds a fresh instance.
     */
    @Override
    public <T extends v_2> T a(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(CastViewModel.class)) {
            return (T) new CastViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
