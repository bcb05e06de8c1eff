/*
 * Empty base type passed to the callback binders, which keep no reference to it.
 */
package identity;

public class IdentityClient {}
