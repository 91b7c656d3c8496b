#!/usr/bin/env python3
"""Builds src/main/assets/hindi_database.sql, the SQLite database that MainActivity copies on the
first start and app.database.LevelDatabase reads. Standard library only; the output is the same on
every run. Run from the repository root:  python3 tools/make_db.py

Per topic (add1..2, sub1..3, mul1..36, div1..17, squ1..17, exp1..9, nth1..6, per1..18, numbered
as the category's trick keys): <topic>_levels (levels 1-10, level 1 open) and <topic>_questions
(100 rows; level n asks ids 10n-9..10n, so an id's level is (id-1)//10+1). Question type "1" is
typed on the numpad, "2" picks one of four options, "3" judges option1 right or wrong; answer is
always the true result. Plus an empty history table.
"""
import os
import random
import sqlite3
from fractions import Fraction as F

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'hindi_database.sql')
USER_VERSION = 1  # = LevelDatabase.DATABASE_VERSION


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


def up(n):
    """n rounded up to the next hundred, for the close-to-100 tricks."""
    return -(-n // 100) * 100


# --- topic rules: key -> (operator, numbers(r, L, i) -> (num1, num2), solution(num1, num2, answer)) ---
RULES = {
    'add1': ('+', lambda r, L, i: (span(r, L, 10, 50, 60), span(r, L, 10, 50, 60)),
             lambda a, b, c: '%d + %d = %d + %d + %d = %d + %d = %s' % (a, b, a, b - b % 10, b % 10, a + b - b % 10, b % 10, c)),
    'add2': ('+', lambda r, L, i: (100 * r.randint(1, 1 + L // 3) - r.randint(1, 9 + L), 100 * r.randint(1, 1 + L // 3) - r.randint(1, 9 + L)),
             lambda a, b, c: '%d + %d = (%d - %d) + (%d - %d) = %d - %d = %s' % (a, b, up(a), up(a) - a, up(b), up(b) - b, up(a) + up(b), up(a) - a + up(b) - b, c)),
    'sub1': ('-', lambda r, L, i: (lambda a: (a, r.randint(10 * L, a - 1)))(span(r, L, 30, 90, 90)),
             lambda a, b, c: '%d - %d = %d - %d - %d = %d - %d = %s' % (a, b, a, b - b % 10, b % 10, a - b + b % 10, b % 10, c)),
    'sub2': ('-', lambda r, L, i: (lambda b: (r.randint(b + 1, b + 100 * L), b))(100 * r.randint(1, 1 + L // 3) - r.randint(1, 9)),
             lambda a, b, c: '%d - %d = %d - %d + %d = %s' % (a, b, a, up(b), up(b) - b, c)),
    'sub3': ('-', lambda r, L, i: (lambda base: (base, r.choice([n for n in range(base // 10 + 1, base) if n % 10])))(1000 if L <= 5 else 10000),
             lambda a, b, c: '%d - %d: each digit of %d from 9, the last one from 10 = %s' % (a, b, b, c)),
}

# Multiplication by a fixed number: key -> (multiplier, how the trick gets n x k).
TIMES = {
    2: lambda n: '%d + %d' % (n, n), 3: lambda n: '%d x 2 + %d = %d + %d' % (n, n, 2 * n, n),
    4: lambda n: 'double %d twice: %d, %d' % (n, 2 * n, 4 * n), 5: lambda n: '%d x 10 / 2 = %d / 2' % (n, 10 * n),
    6: lambda n: '%d x 5 + %d = %d + %d' % (n, n, 5 * n, n), 7: lambda n: '%d x 5 + %d x 2 = %d + %d' % (n, n, 5 * n, 2 * n),
    8: lambda n: 'double %d three times: %d, %d, %d' % (n, 2 * n, 4 * n, 8 * n), 9: lambda n: '%d x 10 - %d = %d - %d' % (n, n, 10 * n, n),
    20: lambda n: '%d x 2 x 10 = %d x 10' % (n, 2 * n), 25: lambda n: '%d x 100 / 4 = %d / 4' % (n, 100 * n),
    50: lambda n: '%d x 100 / 2 = %d / 2' % (n, 100 * n), 75: lambda n: '%d x 100 x 3 / 4 = %d / 4' % (n, 300 * n),
    99: lambda n: '%d x 100 - %d = %d - %d' % (n, n, 100 * n, n), 125: lambda n: '%d x 1000 / 8 = %d / 8' % (n, 1000 * n),
    250: lambda n: '%d x 1000 / 4 = %d / 4' % (n, 1000 * n), 500: lambda n: '%d x 1000 / 2 = %d / 2' % (n, 1000 * n),
    750: lambda n: '%d x 1000 x 3 / 4 = %d / 4' % (n, 3000 * n), 999: lambda n: '%d x 1000 - %d = %d - %d' % (n, n, 1000 * n, n),
    F('0.2'): lambda n: '%d x 2 / 10 = %d / 10' % (n, 2 * n), F('0.25'): lambda n: '%d / 4' % n, F('0.5'): lambda n: '%d / 2' % n,
}
for k in range(12, 20):
    TIMES[k] = lambda n, d=k - 10: '%d x 10 + %d x %d = %d + %d' % (n, n, d, 10 * n, d * n)
MUL_KEYS = {2: 2, 3: 3, 9: F('0.2'), 10: F('0.25'), 11: F('0.5'), 12: 4, 13: 5, 14: 6, 15: 7, 16: 8, 17: 9, 18: 12, 19: 13,
            20: 14, 21: 15, 22: 16, 23: 17, 24: 18, 25: 19, 26: 20, 27: 25, 28: 50, 29: 75, 30: 99, 31: 125, 32: 250,
            33: 500, 34: 750, 35: 999}
for key, k in MUL_KEYS.items():
    RULES['mul%d' % key] = ('×', lambda r, L, i, k=k: (span(r, L, 2, 10, 17), k),
                            lambda a, b, c: '%s x %s = %s = %s' % (fmt(a), fmt(b), TIMES[b](a), c))
RULES.update({
    'mul1': ('×', lambda r, L, i: (span(r, L, 11, 10, 20), r.randint(2, 9)),
             lambda a, b, c: '%d x %d = %d x %d + %d x %d = %d + %d = %s' % (a, b, a - a % 10, b, a % 10, b, (a - a % 10) * b, a % 10 * b, c)),
    'mul4': ('×', lambda r, L, i: (L + 1 + r.randint(0, 2), r.randint(1, 10)),
             lambda a, b, c: '%d x %d = %d x %d + %d = %d + %d = %s' % (a, b, a, b - 1, a, a * (b - 1), a, c)),
    'mul5': ('×', lambda r, L, i: (min(99, span(r, L, 10, 9, 9)), 11),
             lambda a, b, c: '%d x 11: %d on the left, %d + %d = %d in the middle (carry its ten), %d on the right = %s' % (a, a // 10, a // 10, a % 10, a // 10 + a % 10, a % 10, c)),
    'mul6': ('×', lambda r, L, i: (lambda t, u: (10 * t + u, 10 * t + 10 - u))(L, r.randint(1, 9)),
             lambda a, b, c: '%d x %d = %d, %d x %d = %02d: write them side by side = %s' % (a // 10, a // 10 + 1, a // 10 * (a // 10 + 1), a % 10, b % 10, a % 10 * (b % 10), c)),
    'mul7': ('×', lambda r, L, i: (10 * r.randint(1, 2 + L) + 1, 10 * r.randint(1, 2 + L) + 1),
             lambda a, b, c: '%d x %d = %d, %d + %d = %d: %d x 100 + %d x 10 + 1 = %s' % (a // 10, b // 10, a // 10 * (b // 10), a // 10, b // 10, a // 10 + b // 10, a // 10 * (b // 10), a // 10 + b // 10, c)),
    'mul8': ('×', lambda r, L, i: (r.randint(11, min(19, 12 + L)), r.randint(11, min(19, 12 + L))),
             lambda a, b, c: '(%d + %d) x 10 + %d x %d = %d + %d = %s' % (a, b % 10, a % 10, b % 10, (a + b % 10) * 10, a % 10 * (b % 10), c)),
    'mul36': ('×', lambda r, L, i: (span(r, L, 100, 90, 89), r.randint(11, 20 + 8 * L)),
              lambda a, b, c: '%d x %d = %d x %d + %d x %d = %d + %d = %s' % (a, b, a, b - b % 10, a, b % 10, a * (b - b % 10), a * (b % 10), c)),
    'div1': ('÷', lambda r, L, i: (lambda d: (d * span(r, L, 2, 10, 9), d))(r.randint(2, 9)),
             lambda a, b, c: '%s x %d = %d, so %d / %d = %s' % (c, b, a, a, b, c)),
})
# Division by a fixed number (trick keys 2..17 in this order): how the trick gets n / k, or None
# where the quiz checks the quotient by multiplying back.
DIVIDE = {2: 'half of %d', 3: None, F('0.2'): '%d x 5', F('0.25'): '%d x 4', F('0.5'): '%d x 2', 4: 'halve %d twice',
          5: '%d x 2 / 10', 6: None, 7: None, 8: 'halve %d three times', 9: None, 15: None, 20: '%d / 10 / 2',
          25: '%d x 4 / 100', 40: '%d / 10 / 4', 50: '%d x 2 / 100'}
for key, k in enumerate(DIVIDE, start=2):
    RULES['div%d' % key] = ('÷', lambda r, L, i, k=k: (span(r, L, 2, 10, 9) * (k if isinstance(k, int) else 1), k),
                            lambda a, b, c: ('%s / %s = %s = %s' % (a, fmt(b), DIVIDE[b] % a, c)) if DIVIDE[b]
                            else '%s x %s = %s, so %s / %s = %s' % (c, fmt(b), a, a, fmt(b), c))


def square_rule(numbers, solution=None):
    return ('square', lambda r, L, i: (numbers(r, L, i), 2), solution or (
        lambda a, b, c: '%d^2 = (%d + %d) x %d + %d^2 = %d + %d = %s' % (a, a, a % 10, a - a % 10, a % 10, (a + a % 10) * (a - a % 10), (a % 10) ** 2, c)))


def ending(e):
    return lambda a, b, c: '%d^2 = (%d + %d)^2 = %d^2 + 2 x %d x %d + %d^2 = %d + %d + %d = %s' % (
        a, a - e, e, a - e, a - e, e, e, (a - e) ** 2, 2 * (a - e) * e, e * e, c)


for key, base in zip([1, 2, 3, 11, 12, 13, 14, 15, 16, 17], [10, 20, 30, 40, 50, 60, 70, 80, 90, 100]):
    RULES['squ%d' % key] = square_rule(lambda r, L, i, base=base: base + i % 10)  # these quizzes ask ids 1..10 at every level
RULES['squ4'] = square_rule(lambda r, L, i: 10 * (10 * (L - 1) + i % 10 + 1) + 5,
                            lambda a, b, c: '%d x %d = %d, then write 25 = %s' % (a // 10, a // 10 + 1, a // 10 * (a // 10 + 1), c))
for key, e in zip([5, 6, 7, 8, 9], [5, 15, 25, 75, 95]):
    RULES['squ%d' % key] = square_rule(lambda r, L, i, e=e: 100 * (10 * (L - 1) + i % 10 + 1) + e, ending(e))
RULES['squ10'] = square_rule(lambda r, L, i: 1000 * (i % 10 + 1) + 125, ending(125))

# Exponentiation (num1 ^ num2): key -> (exponent, base range start, growth per level, width, trick).
POWER = {1: (None, 0, 0, 0, lambda a, b, c: '2^%d: start at 1 and double %d times = %s' % (b, b, c)),
         5: (3, 1, 10, 8, None), 6: (3, 100, 90, 89, None),
         7: (4, 2, 3, 3, lambda a, b, c: '%d^4 = (%d^2)^2 = %d^2 = %s' % (a, a, a * a, c)),
         8: (6, 2, 2, 2, lambda a, b, c: '%d^6 = (%d^3)^2 = %d^2 = %s' % (a, a, a ** 3, c)),
         9: (9, 2, 1, 3, lambda a, b, c: '%d^9 = (%d^3)^3 = %d^3 = %s' % (a, a, a ** 3, c))}
POWER.update({key: (2, lo, 9 * lo // 10, 9 * lo // 10 - 1, lambda a, b, c: '%d^2 = (%d + %d) x (%d - %d) + %d^2 = %d + %d = %s' % (
    a, a, a % 10, a, a % 10, a % 10, (a + a % 10) * (a - a % 10), (a % 10) ** 2, c)) for key, lo in ((2, 10), (3, 100), (4, 1000))})
for key in (5, 6):
    POWER[key] = POWER[key][:4] + (lambda a, b, c: '%d^3 = %d^2 x %d = %d x %d = %s' % (a, a, a, a * a, a, c),)
for key, (exponent, lo, step, width, trick) in POWER.items():
    RULES['exp%d' % key] = ('^', (lambda r, L, i: (2, r.randint(L, L + 10))) if key == 1 else
                            (lambda r, L, i, e=exponent, lo=lo, step=step, width=width: (span(r, L, lo, step, width), e)), trick)
ORDINAL = {2: 'square', 3: 'cube', 4: '4th', 5: '5th', 6: '6th', 9: '9th'}
for key, (k, lo, step, width) in enumerate([(2, 2, 10, 9), (3, 2, 10, 9), (4, 2, 3, 3), (5, 2, 2, 3), (6, 2, 1, 3), (9, 2, 1, 2)], start=1):
    RULES['nth%d' % key] = ('√', lambda r, L, i, k=k, lo=lo, step=step, width=width: (k, span(r, L, lo, step, width) ** k),
                            (lambda a, b, c: 'the cube of %d ends in %d, so the root ends in %d; %d^3 <= %d < %d^3 gives %d tens = %s' % (
                                int(c) % 10, b % 10, int(c) % 10, int(c) // 10, b // 1000, int(c) // 10 + 1, int(c) // 10, c) if int(c) >= 10 else
                                '%s^3 = %d, so the cube root of %d is %s' % (c, b, b, c)) if k == 3 else
                            (lambda a, b, c: '%s^%d = %d, so the %s root of %d is %s' % (c, a, b, ORDINAL[a], b, c)))

# Percentage: key -> (percent, number step that keeps the answer short, how the trick gets it).
PERCENT = {3: ('0.5', 200, '1% of {n} is {one}, half of it'), 4: ('2', 50, '1% of {n} is {one}, times 2'),
           5: ('4', 25, '1% of {n} is {one}, times 4'), 6: ('5', 20, '10% of {n} is {ten}, half of it'),
           7: ('15', 20, '10% of {n} is {ten}, plus half of that'), 8: ('20', 5, '10% of {n} is {ten}, times 2'),
           9: ('25', 4, '{n} / 4'), 10: ('40', 5, '10% of {n} is {ten}, times 4'), 11: ('50', 2, '{n} / 2'),
           12: ('75', 4, '{n} - {n} / 4'), 13: ('150', 2, '{n} + {n} / 2'), 14: ('200', 1, '{n} x 2'),
           15: ('250', 2, '{n} x 2 + {n} / 2'), 16: ('300', 1, '{n} x 3'), 17: ('500', 1, '{n} x 10 / 2'),
           18: ('750', 4, '{n} x 7 + {n} / 2')}
for key, (p, step, how) in PERCENT.items():
    RULES['per%d' % key] = ('%', lambda r, L, i, p=p, step=step: (step * (lambda lo: r.randint(lo, lo + 4 + L))(max(L, -(-15 * L // step))), F(p)),
                            lambda a, b, c, how=how: '%s%% of %d = %s = %s' % (fmt(b), a, how.format(n=a, one=fmt(F(a, 100)), ten=fmt(F(a, 10))), c))
RULES['per1'] = ('%', lambda r, L, i: (50 * r.randint(1, 1 + L), 2 * r.randint(1, 5 + 2 * L)),
                 lambda a, b, c: '%d%% of %d = %d%% of %d = %s' % (b, a, a, b, c))
RULES['per2'] = ('%', lambda r, L, i: (10 * r.randint(2, 10 * L), 10 * r.randint(1, 9)),
                 lambda a, b, c: '10%% of %d is %d, times %d = %s' % (a, a // 10, b // 10, c))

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
    op, numbers, solution = RULES[key]
    r = random.Random(key)
    for qid in range(1, 101):
        level, i = (qid - 1) // 10 + 1, (qid - 1) % 10
        a, b = numbers(r, level, i)
        answer = F(OPS[op](F(a), F(b)))
        opts, kind = options(r, answer), r.choice('123')
        if kind == '3':  # option1 is the result the player judges: the true one or a near miss
            claim = r.choice([fmt(answer), next(o for o in opts if o != fmt(answer))])
            opts = [claim] + [o for o in opts if o != claim]
        yield (qid, fmt(a), op, fmt(b), fmt(answer), *opts, kind, solution(a, b, fmt(answer)).replace(' x ', ' × ').replace(' / ', ' ÷ '))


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
    """Reads the file back: every answer equals its operator applied to its numbers and is one option."""
    db = sqlite3.connect(path)
    assert db.execute('PRAGMA user_version').fetchone()[0] == USER_VERSION
    for key in TOPICS:
        assert db.execute('SELECT level, status, star FROM %s_levels' % key).fetchall() == [(n, int(n == 1), 0) for n in range(1, 11)]
        rows = db.execute('SELECT * FROM %s_questions ORDER BY id' % key).fetchall()
        assert [row[0] for row in rows] == list(range(1, 101)), key
        for qid, a, op, b, answer, o1, o2, o3, o4, kind, solution in rows:
            assert op == RULES[key][0] and fmt(OPS[op](F(a), F(b))) == answer, (key, qid)
            assert answer in (o1, o2, o3, o4) and len({o1, o2, o3, o4}) == 4 and kind in '123', (key, qid)
            assert solution.endswith(' ' + answer), (key, qid, solution)
    assert db.execute('SELECT COUNT(*) FROM history').fetchone()[0] == 0
    db.close()


if __name__ == '__main__':
    build(OUT)
    check(OUT)
    print('wrote %s: %d topics' % (os.path.normpath(OUT), len(TOPICS)))
