package com.teltario.device;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.teltario.pen.provider.PenSettings;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the pen device: a Robolectric runner that adds what the device's Android adds to
 * stock Android. Before every test it registers the pen settings provider
 * ({@link PenSettingsProvider}) under {@link PenSettings#AUTHORITY}, and it routes the library's
 * calls of View.setPreferedStylusIcon to {@link StylusIcons}.
 */
public class PenDeviceRunner extends RobolectricTestRunner {

	public PenDeviceRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The library's own classes are instrumented, so that their calls can be intercepted.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.addInstrumentedPackage("com.teltario.pen").build();
	}

	@Override
	protected Collection<Interceptor> findInterceptors() {
		List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
		interceptors.add(new StylusIconInterceptor());
		return interceptors;
	}

	@Override
	protected Class<? extends TestLifecycle> getTestLifecycleClass() {
		return Lifecycle.class;
	}

	/** Registers the device's pen settings provider once the application is set up. */
	public static class Lifecycle extends DefaultTestLifecycle {
		@Override
		public void beforeTest(Method method) {
			super.beforeTest(method);
			Robolectric.setupContentProvider(PenSettingsProvider.class, PenSettings.AUTHORITY);
		}
	}

	/** Sends View.setPreferedStylusIcon(int) and (Drawable) to {@link StylusIcons}. */
	public static class StylusIconInterceptor extends Interceptor {
		public StylusIconInterceptor() {
			super(new MethodRef("android.view.View", "setPreferedStylusIcon"));
		}

		@Override
		public Function<Object, Object> handle(MethodSignature methodSignature) {
			return (theClass, view, params) -> params[0] instanceof Integer
					? StylusIcons.setPreferedStylusIcon((View) view, (Integer) params[0])
					: StylusIcons.setPreferedStylusIcon((View) view, (Drawable) params[0]);
		}

		@Override
		public MethodHandle getMethodHandle(String methodName, MethodType type)
				throws NoSuchMethodException, IllegalAccessException {
			return MethodHandles.lookup().findStatic(StylusIcons.class, methodName, type);
		}
	}
}
