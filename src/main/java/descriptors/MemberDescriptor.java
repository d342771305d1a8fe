/*
 * Adds const and lateinit flags to a declaration, and nests FunctionMember, a function descriptor
 * that belongs to a member.
 */
package descriptors;

public interface MemberDescriptor extends Declaration {
    boolean isConst();

    boolean isLateinit();

    public static interface FunctionMember extends FunctionDescriptor {
    }
}
