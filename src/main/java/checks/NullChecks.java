package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks: each throws NullPointerException naming the parameter or expression.
 */
public final class NullChecks {

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
