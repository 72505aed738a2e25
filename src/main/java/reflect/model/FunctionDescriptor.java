/*
 * Describes a callable member by its external, infix, inline, operator and suspend flags.
 */
package reflect.model;

import core.Callable;

public interface FunctionDescriptor extends Member, Callable {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
