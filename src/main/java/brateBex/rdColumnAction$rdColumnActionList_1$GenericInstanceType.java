/*
 * Empty subclass of GenericInstanceType, adding no fields or methods.
 */
package brateBex;

import system.GenericInstanceType;

public class rdColumnAction$rdColumnActionList_1$GenericInstanceType extends GenericInstanceType implements Cloneable
{
}
