#!/usr/bin/env python3
"""Builds src/main/assets/hindi_database.sql, the SQLite database that MainActivity copies on the
first start and app.database.LevelDatabase reads. Standard library only; the output is the same on
every run. Run from the repository root:  python3 tools/make_db.py

Per topic (add1..2, sub1..3, mul1..36, div1..17, squ1..17, exp1..9, nth1..6, per1..18, numbered
as the category's trick keys): <topic>_levels (levels 1-10, level 1 open) and <topic>_questions
(100 rows; level n asks ids 10n-9..10n, so an id's level is (id-1)//10+1). Question type "1" is
typed on the numpad, "2" picks one of four options, "3" judges option1 right or wrong; answer is
always the true result; solution, the slot right of "=", is always "?". No level asks the same
numbers twice in its ten ids. Plus an empty history table.
"""
import os
import random
import sqlite3
from fractions import Fraction as F

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'hindi_database.sql')
USER_VERSION = 1  # = LevelDatabase.DATABASE_VERSION
SLOT = '?'  # what the quiz shows right of "=" (getRating) until the question is answered


def fmt(x):
    """Shortest plain text of an exact number: 12, 2.5, 0.04."""
    x, places = F(x), 0
    while (x * 10 ** places).denominator != 1:
        places += 1
    digits = str(abs(x.numerator) * 10 ** places // x.denominator).rjust(places + 1, '0')
    return ('-' if x < 0 else '') + (digits[:-places] + '.' + digits[-places:] if places else digits)


def nth_root(n, k):
    r = round(n ** (1.0 / k))
    return next(c for c in (r - 1, r, r + 1) if c ** k == n)


# The result of each operator from the two numbers as the quiz shows them (num1, num2).
OPS = {'+': lambda a, b: a + b, '-': lambda a, b: a - b, '×': lambda a, b: a * b, '÷': lambda a, b: a / b,
       '^': lambda a, b: a ** int(b), 'square': lambda a, b: a ** int(b), '√': lambda k, n: nth_root(int(n), int(k)),
       '%': lambda n, p: n * p / 100}


def span(r, L, lo, step, width):
    """A number that grows with the level L: lo+step*(L-1) .. that + width."""
    start = lo + step * (L - 1)
    return r.randint(start, start + width)


def window(r, L, lo, hi, width=9):
    """A number from width+1 neighbours that move with the level L from lo (level 1) up to hi (level 10)."""
    start = lo + (hi - lo - width) * (L - 1) // 9
    return r.randint(start, start + width)


def near_100(r):
    """A number close to 100, below or above it (91..99, 101..109): the one the close-to-100 tricks round."""
    return 100 + r.choice((-1, 1)) * r.randint(1, 9)


# --- topic rules: key -> (operator, numbers(r, L, i) -> (num1, num2)) ---
RULES = {
    'add1': ('+', lambda r, L, i: (span(r, L, 10, 50, 60), span(r, L, 10, 50, 60))),
    'add2': ('+', lambda r, L, i: (100 * r.randint(1, 1 + L // 3) - r.randint(1, 9 + L), near_100(r))),
    'sub1': ('-', lambda r, L, i: (lambda a: (a, r.randint(10 * L, a - 1)))(span(r, L, 30, 90, 90))),
    'sub2': ('-', lambda r, L, i: (lambda b: (r.randint(b + 1, b + 100 * L), b))(near_100(r))),
    'sub3': ('-', lambda r, L, i: (1000, r.choice([n for n in range(101, 1000) if n % 10]))),
}

# Multiplication by a fixed number: trick key -> multiplier.
MUL_KEYS = {2: 2, 3: 3, 9: F('0.2'), 10: F('0.25'), 11: F('0.5'), 12: 4, 13: 5, 14: 6, 15: 7, 16: 8, 17: 9, 18: 12, 19: 13,
            20: 14, 21: 15, 22: 16, 23: 17, 24: 18, 25: 19, 26: 20, 27: 25, 28: 50, 29: 75, 30: 99, 31: 125, 32: 250,
            33: 500, 34: 750, 35: 999}
for key, k in MUL_KEYS.items():
    RULES['mul%d' % key] = ('×', lambda r, L, i, k=k: (span(r, L, 2, 10, 17), k))
RULES.update({
    'mul1': ('×', lambda r, L, i: (span(r, L, 11, 10, 20), r.randint(2, 9))),
    'mul4': ('×', lambda r, L, i: (L + 1 + r.randint(0, 2), r.randint(1, 10))),
    'mul5': ('×', lambda r, L, i: (window(r, L, 10, 99), 11)),
    # two-digit numbers with one tens digit (1..9) and units that add up to 10
    'mul6': ('×', lambda r, L, i: (lambda t, u: (10 * t + u, 10 * t + 10 - u))(1 + 7 * (L - 1) // 9 + r.randint(0, 1), r.randint(1, 9))),
    'mul7': ('×', lambda r, L, i: (10 * r.randint(1, min(9, 3 + L)) + 1, 10 * r.randint(1, min(9, 3 + L)) + 1)),
    'mul8': ('×', lambda r, L, i: (r.randint(11, min(19, 13 + L)), r.randint(11, min(19, 13 + L)))),
    'mul36': ('×', lambda r, L, i: (span(r, L, 100, 90, 89), r.randint(11, 20 + 8 * L))),
    'div1': ('÷', lambda r, L, i: (lambda d: (d * span(r, L, 2, 10, 9), d))(r.randint(2, 9))),
})
# Division by a fixed number, trick keys 2..17 in this order.
DIVIDE = [2, 3, F('0.2'), F('0.25'), F('0.5'), 4, 5, 6, 7, 8, 9, 15, 20, 25, 40, 50]
for key, k in enumerate(DIVIDE, start=2):
    RULES['div%d' % key] = ('÷', lambda r, L, i, k=k: (span(r, L, 2, 10, 9) * (k if isinstance(k, int) else 1), k))


def square_rule(numbers):
    return ('square', lambda r, L, i: (numbers(r, L, i), 2))


for key, base in zip([1, 2, 3, 11, 12, 13, 14, 15, 16, 17], [10, 20, 30, 40, 50, 60, 70, 80, 90, 100]):
    RULES['squ%d' % key] = square_rule(lambda r, L, i, base=base: base + i % 10)  # these quizzes ask ids 1..10 at every level
RULES['squ4'] = square_rule(lambda r, L, i: 10 * (10 * (L - 1) + i % 10 + 1) + 5)
RULES['squ5'] = square_rule(lambda r, L, i: 10 * (L - 1) + i % 10 + 1 + F(1, 2))  # ending in .5: 1.5, 2.5, ...
for key, e in zip([6, 7, 8, 9], [15, 25, 75, 95]):
    RULES['squ%d' % key] = square_rule(lambda r, L, i, e=e: 100 * (10 * (L - 1) + i % 10 + 1) + e)
RULES['squ10'] = square_rule(lambda r, L, i: 1000 * (i % 10 + 1) + 125)

# Exponentiation (num1 ^ num2): key -> (exponent, base(r, L)); the menu gives topics 2-6 their base range.
# Like the roots below, every level draws from at least ten bases.
POWER = {2: (2, lambda r, L: window(r, L, 10, 99)), 3: (2, lambda r, L: window(r, L, 100, 999, 89)),
         4: (2, lambda r, L: window(r, L, 1000, 9999, 899)), 5: (3, lambda r, L: window(r, L, 10, 99)),
         6: (3, lambda r, L: window(r, L, 100, 999, 89)), 7: (4, lambda r, L: span(r, L, 2, 3, 9)),
         8: (6, lambda r, L: span(r, L, 2, 2, 9)), 9: (9, lambda r, L: span(r, L, 2, 1, 9))}
RULES['exp1'] = ('^', lambda r, L, i: (2, r.randint(L, L + 10)))
for key, (exponent, base) in POWER.items():
    RULES['exp%d' % key] = ('^', lambda r, L, i, e=exponent, base=base: (base(r, L), e))
for key, (k, lo, step) in enumerate([(2, 2, 10), (3, 2, 10), (4, 2, 3), (5, 2, 2), (6, 2, 1), (9, 2, 1)], start=1):
    RULES['nth%d' % key] = ('√', lambda r, L, i, k=k, lo=lo, step=step: (k, span(r, L, lo, step, 9) ** k))

# Percentage: key -> (percent, number step that keeps the answer short).
PERCENT = {3: ('0.5', 200), 4: ('2', 50), 5: ('4', 25), 6: ('5', 20), 7: ('15', 20), 8: ('20', 5), 9: ('25', 4), 10: ('40', 5),
           11: ('50', 2), 12: ('75', 4), 13: ('150', 2), 14: ('200', 1), 15: ('250', 2), 16: ('300', 1), 17: ('500', 1),
           18: ('750', 4)}
for key, (p, step) in PERCENT.items():
    RULES['per%d' % key] = ('%', lambda r, L, i, p=p, step=step: (
        step * (lambda lo: r.randint(lo, lo + max(9, 4 + L)))(max(L, -(-15 * L // step))), F(p)))
RULES['per1'] = ('%', lambda r, L, i: (50 * r.randint(1, 1 + L), 2 * r.randint(1, 5 + 2 * L)))
RULES['per2'] = ('%', lambda r, L, i: (10 * r.randint(2, 10 * L), 10 * r.randint(1, 9)))

COUNTS = {'add': 2, 'sub': 3, 'mul': 36, 'div': 17, 'squ': 17, 'exp': 9, 'nth': 6, 'per': 18}
TOPICS = ['%s%d' % (c, n) for c, count in COUNTS.items() for n in range(1, count + 1)]


def options(r, answer):
    """The answer and three distinct, positive near misses, shuffled."""
    unit = F(1, 10 ** (len(fmt(answer).split('.')[1]) if '.' in fmt(answer) else 0))
    near = {answer + s * d * unit for d in (1, 2, 9, 10, 11, 20, 100) for s in (1, -1)} - {answer}
    picks = [answer] + r.sample(sorted(x for x in near if x > 0), 3)
    r.shuffle(picks)
    return [fmt(x) for x in picks]


def questions(key):
    op, numbers = RULES[key]
    r = random.Random(key)
    for qid in range(1, 101):
        level, i = (qid - 1) // 10 + 1, (qid - 1) % 10
        if i == 0:
            asked = set()  # the numbers already asked in this level's ten ids
        for _ in range(1000):  # draws again while a question repeats
            a, b = numbers(r, level, i)
            if (a, b) not in asked:
                break
        asked.add((a, b))
        answer = F(OPS[op](F(a), F(b)))
        opts, kind = options(r, answer), r.choice('123')
        if kind == '3':  # option1 is the result the player judges: the true one or a near miss
            claim = r.choice([fmt(answer), next(o for o in opts if o != fmt(answer))])
            opts = [claim] + [o for o in opts if o != claim]
        yield (qid, fmt(a), op, fmt(b), fmt(answer), *opts, kind, SLOT)


def build(path):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    for key in TOPICS:
        db.execute('CREATE TABLE %s_levels (level INTEGER PRIMARY KEY, status INTEGER NOT NULL, star INTEGER NOT NULL)' % key)
        db.executemany('INSERT INTO %s_levels VALUES (?, ?, 0)' % key, [(n, 1 if n == 1 else 0) for n in range(1, 11)])
        db.execute('CREATE TABLE %s_questions (id INTEGER PRIMARY KEY, num1 TEXT, operator TEXT, num2 TEXT, answer TEXT, '
                   'option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, type TEXT, solution TEXT)' % key)
        db.executemany('INSERT INTO %s_questions VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)' % key, questions(key))
    db.execute('CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, num1 TEXT, num2 TEXT, '
               'answer TEXT, operator TEXT, time TEXT)')
    db.execute('PRAGMA user_version = %d' % USER_VERSION)
    db.commit()
    db.execute('VACUUM')
    db.close()


def check(path):
    """Reads the file back: every answer equals its operator applied to its numbers and is one option, and
    no level asks one question twice."""
    db = sqlite3.connect(path)
    assert db.execute('PRAGMA user_version').fetchone()[0] == USER_VERSION
    for key in TOPICS:
        assert db.execute('SELECT level, status, star FROM %s_levels' % key).fetchall() == [(n, int(n == 1), 0) for n in range(1, 11)]
        rows = db.execute('SELECT * FROM %s_questions ORDER BY id' % key).fetchall()
        assert [row[0] for row in rows] == list(range(1, 101)), key
        for qid, a, op, b, answer, o1, o2, o3, o4, kind, slot in rows:
            assert op == RULES[key][0] and fmt(OPS[op](F(a), F(b))) == answer, (key, qid)
            assert answer in (o1, o2, o3, o4) and len({o1, o2, o3, o4}) == 4 and kind in '123' and slot == SLOT, (key, qid)
        for first in range(0, 100, 10):
            assert len({(a, b) for _, a, _, b, *_ in rows[first:first + 10]}) == 10, (key, first // 10 + 1)
    assert db.execute('SELECT COUNT(*) FROM history').fetchone()[0] == 0
    db.close()


if __name__ == '__main__':
    build(OUT)
    check(OUT)
    print('wrote %s: %d topics' % (os.path.normpath(OUT), len(TOPICS)))
