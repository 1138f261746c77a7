/*
 * Keeps a lambda's argument count in a final field set at construction.
 */
package lambdas;

/**
 * Base of the generated lambdas: keeps how many arguments the lambda takes.
 */
public abstract class ArityLambda {
    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }
}
