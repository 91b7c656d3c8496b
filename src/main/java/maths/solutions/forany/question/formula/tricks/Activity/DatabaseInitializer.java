package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Runs before the bundled database is copied. Nothing is left to prepare: LevelDatabase.open()
 * creates the databases folder and the file that DatabaseCopier then overwrites.
 */
class DatabaseInitializer {

    static void prepare() {
    }
}
