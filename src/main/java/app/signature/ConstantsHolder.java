/*
 * Holds a per-instance NameRegistry and, through its static initializer, reads the shared
 * CodecName.DEFAULT when the class is first initialized. The static block runs once, before any
 * ConstantsHolder can be constructed, so CodecName has finished initializing by the time a holder
 * exists.
 */
package app.signature;

import app.codec.CodecName;
import app.codec.NameRegistry;

public final class ConstantsHolder {

    /**
     * Each ConstantsHolder gets its own NameRegistry, created with the instance. The field is
     * final, so the reference cannot be replaced, though the registry itself may still change.
     */
    public final NameRegistry registry = new NameRegistry();

    static {
        // Unused reads of the shared default name.
        CodecName first = CodecName.DEFAULT;
        CodecName second = CodecName.DEFAULT;
        CodecName third = CodecName.DEFAULT;
        CodecName fourth = CodecName.DEFAULT;
        CodecName fifth = CodecName.DEFAULT;
        CodecName sixth = CodecName.DEFAULT;
        CodecName seventh = CodecName.DEFAULT;
        CodecName eighth = CodecName.DEFAULT;
        CodecName ninth = CodecName.DEFAULT;
        CodecName tenth = CodecName.DEFAULT;
        CodecName eleventh = CodecName.DEFAULT;
        CodecName twelfth = CodecName.DEFAULT;
        CodecName thirteenth = CodecName.DEFAULT;
        CodecName fourteenth = CodecName.DEFAULT;
        CodecName fifteenth = CodecName.DEFAULT;
        CodecName sixteenth = CodecName.DEFAULT;
        CodecName seventeenth = CodecName.DEFAULT;
        CodecName eighteenth = CodecName.DEFAULT;
        CodecName nineteenth = CodecName.DEFAULT;
        CodecName twentieth = CodecName.DEFAULT;
        CodecName twentyFirst = CodecName.DEFAULT;
        CodecName twentySecond = CodecName.DEFAULT;
        CodecName twentyThird = CodecName.DEFAULT;
        CodecName twentyFourth = CodecName.DEFAULT;
        CodecName twentyFifth = CodecName.DEFAULT;
        CodecName twentySixth = CodecName.DEFAULT;
        CodecName twentySeventh = CodecName.DEFAULT;
        CodecName twentyEighth = CodecName.DEFAULT;
        CodecName twentyNinth = CodecName.DEFAULT;
        CodecName thirtieth = CodecName.DEFAULT;
        CodecName thirtyFirst = CodecName.DEFAULT;
        CodecName thirtySecond = CodecName.DEFAULT;
        CodecName thirtyThird = CodecName.DEFAULT;
    }
}
