package callbacks;

public final class CharacterCombiner {
    public Character combine(int codePoint) { return null; }
}
