#!/usr/bin/env python3
"""Stand-in for the app's servers, for runs and tests on this machine (not the real backend).

One HTTP server on 127.0.0.1 answers every endpoint the built app calls, with only the fields its
models read: the backend (app/network/api UserApi, StoryApi, ApiService's sign-in, password restore
and change, app/feedback/api FeedbackApi), the onboarding flows (app/renrarel/ZenletoApi), the
subscriptions backend (subscriptions/SubscriptionsApi) and Pelveno (pelveno/api/PelvenoApi, under
/pelveno/). State is kept in memory only; content comes from the JSON files in data/ beside this file.

    python3 stubs/backend/server.py [PORT]      (PORT 0 or none: a free port)

Once it listens it prints one line on stdout: the JVM options that point the app at it
(-Dbackend.baseUrl=... -Dsubscriptions.baseUrl=... -Dzenleto.baseUrl=... -Dpelveno.baseUrl=...).
Then it logs each request on stderr (method, path, status; the bodies sent to Pelveno and feedback).

Users: sign-up creates the user and its token (answered in the "token" header); sign-in takes the
user's e-mail and the password set later (PATCH user {"password"} or user/change-password). The
user's calls carry the token in the "token" header: none gives 401, an unknown one 403 (the app then
resets its data), an unknown id 404, an e-mail taken by another user 409.
Subscriptions answer unpaid: no features, nothing to restore, a purchase check that finds none.

For tests only:
    POST /_test/features {"token": T or "email": E, "features": [..]}  grants the user features
                                                                         (neither: calls without a token)
    GET  /_log   what Pelveno, feedback, data export, guides and password restore were sent
"""
import json
import os
import re
import secrets
import sys
import threading
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA, name + ".json"), encoding="utf-8") as f:
        return json.load(f)


FLOWS = load("flows")
CATEGORIES = load("categories")
STORIES = load("stories")
COHORTS = load("cohorts")
TRIGGERS = load("triggers")
COURSES = load("courses")
RECIPES = load("recipes")
MEAL_PLANS = load("meal_plans")
INGREDIENTS = load("ingredients")
ALLERGENS = load("allergens")
PROMPTS = load("prompts")

lock = threading.Lock()
users = {}            # token -> user
features = {}         # token ("" without one) -> features granted by a test
log = []              # what Pelveno, feedback and the like were sent
contacts = {}         # Pelveno contact channels -> contact id
counters = {"user": 0, "meal": 0, "contact": 0}


class Fail(Exception):
    def __init__(self, status, message, data=None):
        super().__init__(message)
        self.status, self.message, self.data = status, message, data


def now(sep="T"):
    return datetime.now(timezone.utc).strftime("%Y-%m-%d" + sep + "%H:%M:%S")


def next_id(kind):
    counters[kind] += 1
    return counters[kind]


def paged(items, q, default_per_page=20):
    per_page = max(int(arg(q, "per_page", default_per_page)), 1)
    page = max(int(arg(q, "page", 1)), 1)
    pages = max((len(items) + per_page - 1) // per_page, 1)
    return {"_meta": {"page": page, "per_page": per_page, "total_items": len(items), "total_pages": pages},
            "items": items[(page - 1) * per_page:page * per_page]}


def arg(q, name, default=None):
    values = q.get(name)
    return values[0] if values else default


def find(items, key, value, what):
    for item in items:
        if str(item[key]) == str(value):
            return item
    raise Fail(404, what + " not found")


def record(kind, body, user=None):
    log.append({"kind": kind, "user_id": user["profile"]["user_id"] if user else None, "at": now(), "body": body})
    sys.stderr.write("  %s: %s\n" % (kind, json.dumps(body)))


# ---- users -------------------------------------------------------------------------------------

def new_user(req):
    weight = req.get("weight")
    profile = {
        "user_id": next_id("user"), "name": None, "email": req.get("email"),
        "gender": req.get("gender") or "female", "diet": req.get("diet") or "no", "age": req.get("age") or 30,
        "units": req.get("units") or "metric", "height": req.get("height"),
        "start_weight": weight or 70.0, "target_weight": req.get("target_weight") or weight or 70.0,
        "weight": weight, "goal": req.get("goal"), "daily_step_goal": 8000,
        "activity_level": req.get("activity_level") or "lightly_active", "fitness_level": None,
        "is_paid": False, "validation_status": "valid", "created_at": now(" "),
        "hydration_goal_ml": req.get("hydration_goal_ml"), "user_has_password_set": False,
        "consent_marketing": bool(req.get("consent_marketing")), "platform": 2, "payment_platform": None,
        "is_donation_main_screen_enabled": False, "is_donation_user_profile_enabled": False,
        "guides_purchased": bool(req.get("guides_purchased")), "fasting_familiarity": req.get("fasting_familiarity"),
        "fasting_level": None, "marketing_branch_name": None, "allergens": [],
    }
    return {"profile": profile, "password": None, "reminders": {}, "weights": {}, "fastings": {}, "drinks": {},
            "meals": {}, "saved_recipes": [], "ingredients": [], "coach": {}, "courses": {}, "lessons": {},
            "push_tokens": {}}


def user_by_email(email):
    return next((u for u in users.values() if email and u["profile"]["email"] == email), None)


def token_of(user):
    return next(t for t, u in users.items() if u is user)


def signed_in(user, status=200):
    return status, user["profile"], {"token": token_of(user)}


# ---- routes ------------------------------------------------------------------------------------

ROUTES = []


def route(method, pattern, auth=None):
    """auth None: no user needed; "user": the token's user or 401/403; "opt": the user if a known token came."""
    def add(fn):
        ROUTES.append((method, re.compile(pattern + "$"), auth, fn))
        return fn
    return add


@route("POST", "/sign-up")
def sign_up(r, m, u):
    if user_by_email(r.body.get("email")):
        raise Fail(409, "email already registered")
    user = new_user(r.body)
    users["tok-" + secrets.token_hex(16)] = user
    return signed_in(user, 201)


@route("POST", "/sign-in")
def sign_in(r, m, u):
    user = user_by_email(r.body.get("email"))
    if not user or user["password"] is None or user["password"] != r.body.get("password"):
        raise Fail(401, "wrong e-mail or password")
    return signed_in(user)


@route("POST", "/restore-password")
def restore_password(r, m, u):
    if not user_by_email(r.body.get("email")):
        raise Fail(404, "no user with this e-mail")
    record("restore_password", r.body)
    return 200, {}


@route("POST", "/user/change-password", "user")
def change_password(r, m, u):
    if u["password"] is not None and u["password"] != r.body.get("old_password"):
        raise Fail(401, "old password is wrong")
    u["password"] = r.body.get("new_password")
    u["profile"]["user_has_password_set"] = True
    return 200, {}


@route("GET", "/user")
def get_user(r, m, u):
    if r.token:
        return 200, r.user()["profile"]
    device = r.headers.get("device-id")
    user = next((x for x in users.values() if device and device in x["push_tokens"]), None)
    if not user:
        raise Fail(404, "no user for this device")
    return 200, user["profile"]


@route("PATCH", "/user", "user")
def patch_user(r, m, u):
    body = dict(r.body)
    if "email" in body and user_by_email(body["email"]) not in (None, u):
        raise Fail(409, "email already registered")
    if "password" in body:
        u["password"] = body.pop("password")
        u["profile"]["user_has_password_set"] = True
    u["profile"].update(body)
    return 200, u["profile"]


@route("DELETE", "/user", "user")
def delete_user(r, m, u):
    del users[r.token]
    features.pop(r.token, None)
    return 200, {}


@route("POST", "/user/validate-email")
def validate_email(r, m, u):
    ok = bool(re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", r.body.get("email") or ""))
    return 200, {"result": ok, "message": None if ok else "This e-mail address is not valid"}


@route("PUT", "/user/push-tokens", "user")
def push_tokens(r, m, u):
    u["push_tokens"][r.body.get("device_id")] = r.body.get("push_token")
    return 200, {}


@route("GET", "/user/reminders", "user")
def get_reminders(r, m, u):
    return 200, u["reminders"]


@route("PATCH", "/user/reminders", "user")
def patch_reminders(r, m, u):
    u["reminders"].update(r.body)
    return 200, u["reminders"]


@route("GET", "/user/weights", "user")
def get_weights(r, m, u):
    return 200, paged(sorted(u["weights"].values(), key=lambda w: w["created_at"]), r.query)


@route("POST", "/user/weights", "user")
def add_weights(r, m, u):
    for w in r.body:
        u["weights"][w["created_at"][:10]] = w
    latest = max(u["weights"].values(), key=lambda w: w["created_at"], default=None)
    if latest:
        u["profile"]["weight"] = latest["weight"]
    return 200, {}


@route("DELETE", "/user/weights/([^/]+)", "user")
def delete_weight(r, m, u):
    if u["weights"].pop(m[1][:10], None) is None:
        raise Fail(404, "no weight on this date")
    return 200, {}


def entries(kind, date_key):
    store = {"fasting": "fastings", "hydration": "drinks"}[kind]

    @route("GET", "/user/" + kind, "user")
    def get_page(r, m, u):
        return 200, paged(sorted(u[store].values(), key=lambda e: e[date_key], reverse=True), r.query)

    @route("POST", "/user/" + kind, "user")
    def add(r, m, u):
        for entry in r.body:
            u[store][str(entry["id"])] = entry
        return 200, {}

    @route("DELETE", "/user/" + kind + "/([^/]+)", "user")
    def delete(r, m, u):
        if u[store].pop(m[1], None) is None:
            raise Fail(404, kind + " not found")
        return 200, {}


entries("fasting", "start_date")
entries("hydration", "created_at")


@route("GET", "/user/meals", "user")
def get_meals(r, m, u):
    start, end = arg(r.query, "from", ""), arg(r.query, "to", "9999")
    return 200, sorted((x for x in u["meals"].values() if start <= x["created_at"][:10] <= end),
                       key=lambda x: x["created_at"])


@route("POST", "/user/meals", "user")
def create_meal(r, m, u):
    meal = dict(r.body, id=next_id("meal"))
    u["meals"][meal["id"]] = meal
    return 201, meal


@route("PATCH", "/user/meals/([0-9]+)", "user")
def update_meal(r, m, u):
    if int(m[1]) not in u["meals"]:
        raise Fail(404, "meal not found")
    u["meals"][int(m[1])].update({k: v for k, v in r.body.items() if k != "id"})
    return 200, u["meals"][int(m[1])]


@route("DELETE", "/user/meals/([0-9]+)", "user")
def delete_meal(r, m, u):
    if u["meals"].pop(int(m[1]), None) is None:
        raise Fail(404, "meal not found")
    return 200, {}


# ---- ingredients, allergens, recipes, meal plans -----------------------------------------------

def ingredient_list():
    return [dict(i, ingredient_group={"id": g["group_id"], "name": g["group_name"],
                                      "service_name": g["group_service_name"]})
            for g in INGREDIENTS for i in g["ingredients"]]


@route("GET", "/ingredients")
def get_ingredients(r, m, u):
    return 200, INGREDIENTS


@route("GET", "/user/ingredients", "user")
def get_user_ingredients(r, m, u):
    return 200, [i for i in ingredient_list() if i["id"] in u["ingredients"]]


@route("PUT", "/user/ingredients", "user")
def put_user_ingredients(r, m, u):
    known = {i["id"] for i in ingredient_list()}
    if any(i not in known for i in r.body):
        raise Fail(404, "ingredient not found")
    u["ingredients"] = list(r.body)
    return 200, {}


@route("GET", "/allergens")
def get_allergens(r, m, u):
    return 200, ALLERGENS


SHORT_KEYS = ["id", "service_name", "cover", "cooking_level", "cooking_time", "is_saved", "name", "serving_name",
              "default_serving_size", "nutrients", "meal_types"]


def recipe(data, u, short=True):
    full = dict(data, is_saved=bool(u) and data["id"] in u["saved_recipes"])
    return {k: full[k] for k in SHORT_KEYS} if short else full


@route("GET", "/user/recipes", "user")
def get_recipes(r, m, u):
    meal_type = arg(r.query, "meal_type")
    items = [recipe(x, u) for x in RECIPES if meal_type in x["meal_types"]
             and not any(i["id"] in u["ingredients"] for i in x["ingredients"])]
    return 200, paged(items, r.query)


@route("GET", "/user/recipes/saved", "user")
def get_saved_recipes(r, m, u):
    return 200, [recipe(find(RECIPES, "id", i, "recipe"), u) for i in u["saved_recipes"]]


@route("PUT", "/user/recipes/saved", "user")
def save_recipes(r, m, u):
    for i in r.body:
        find(RECIPES, "id", i, "recipe")
        if i not in u["saved_recipes"]:
            u["saved_recipes"].append(i)
    return 200, {}


@route("DELETE", "/user/recipes/saved", "user")
def unsave_recipes(r, m, u):
    u["saved_recipes"] = [i for i in u["saved_recipes"] if i not in r.body]
    return 200, {}


@route("GET", "/recipes/([0-9]+)", "opt")
def get_recipe(r, m, u):
    return 200, recipe(find(RECIPES, "id", m[1], "recipe"), u, short=False)


@route("GET", "/meal-plans", "opt")
def get_meal_plans(r, m, u):
    plan, calories = arg(r.query, "fasting_plan"), int(arg(r.query, "calories_needs", 0))
    return 200, [p for p in MEAL_PLANS["plans"]
                 if plan in p["fasting_plans"] and p["calories_lower"] <= calories <= p["calories_upper"]]


@route("GET", "/meal-plans/([0-9]+)/daily-plans", "opt")
def get_daily_plans(r, m, u):
    plan = find(MEAL_PLANS["plans"], "id", m[1], "meal plan")
    days = MEAL_PLANS["days"][str(plan["id"])]
    first, limit = int(arg(r.query, "day", 0)), int(arg(r.query, "limit", 1))
    return 200, [{"daily_plan_id": plan["id"] * 100 + d % len(days), "day": d, "meal_plan_id": plan["id"],
                  "meals": [{"recipe": recipe(find(RECIPES, "id", meal["recipe_id"], "recipe"), u),
                             "daily_plan_meal_type": meal["type"],
                             "calories_coefficient": meal["calories_coefficient"]}
                            for meal in days[d % len(days)]]}
                 for d in range(first, first + limit)]


# ---- stories and courses -----------------------------------------------------------------------

@route("GET", "/categories")
def get_categories(r, m, u):
    limit = int(arg(r.query, "limit", len(CATEGORIES)))
    return 200, [dict(c, stories=[s for s in STORIES if s["category_id"] == c["id"]]) for c in CATEGORIES][:limit]


@route("GET", "/stories")
def get_stories(r, m, u):
    category, slug = arg(r.query, "category_id"), arg(r.query, "category_slug")
    return 200, paged([s for s in STORIES if (category is None or s["category_id"] == category)
                       and (slug is None or s["cohort_id"] == slug)], r.query)


@route("GET", "/stories/ids")
def get_story_ids(r, m, u):
    return 200, [s["id"] for s in STORIES if s["id"] in r.query.get("id", [])]


@route("GET", "/stories/(bulk|triggers)")
def get_stories_by(r, m, u):
    keys = r.query.get("id", [])
    ids = keys if m[1] == "bulk" else [i for k in keys for i in TRIGGERS.get(k, [])]
    return 200, [s for s in STORIES if s["id"] in ids]


@route("GET", "/stories/cohorts/([0-9]+)")
def get_cohort_stories(r, m, u):
    ids = next((c["stories"] for c in COHORTS if c["index"] == int(m[1])), [])
    return 200, [s for s in STORIES if s["id"] in ids]


@route("GET", "/stories/([^/]+)")
def get_story(r, m, u):
    return 200, find(STORIES, "id", m[1], "story")


@route("GET", "/stories/([^/]+)/pages/([^/]+)")
def get_story_page(r, m, u):
    return 200, find(find(STORIES, "id", m[1], "story")["pages"], "id", m[2], "page")


def lessons_of(course):
    return [lesson for module in course["modules"] for lesson in module["lessons"]]


def course_for(course, u, with_modules=False):
    done = u["lessons"] if u else {}
    out = {k: v for k, v in course.items() if k != "modules"}
    out.update(lessons_num=len(lessons_of(course)),
               lessons_completed_num=sum(1 for lesson in lessons_of(course) if lesson["id"] in done),
               applied_at=u["courses"].get(course["id"]) if u else None)
    if with_modules:
        out["modules"] = [{"module_id": mod["module_id"],
                           "lessons": [dict(lesson, completed_at=done.get(lesson["id"])) for lesson in mod["lessons"]]}
                          for mod in course["modules"]]
    return out


@route("GET", "/courses", "opt")
def get_courses(r, m, u):
    return 200, paged([course_for(c, u) for c in COURSES], r.query)


@route("GET", "/courses/([^/]+)", "opt")
def get_course(r, m, u):
    return 200, course_for(find(COURSES, "id", m[1], "course"), u, with_modules=True)


@route("GET", "/courses/([^/]+)/lessons/([^/]+)/pages/([^/]+)")
def get_lesson_page(r, m, u):
    lesson = find(lessons_of(find(COURSES, "id", m[1], "course")), "id", m[2], "lesson")
    if m[3] not in lesson["pages"]:
        raise Fail(404, "page not found")
    return 200, {"id": m[3], "position": lesson["pages"].index(m[3])}


@route("POST", "/courses/([^/]+)/apply", "user")
def apply_course(r, m, u):
    find(COURSES, "id", m[1], "course")
    return 200, {"applied_at": u["courses"].setdefault(m[1], now())}


@route("POST", "/lessons/([^/]+)/complete", "user")
def complete_lesson(r, m, u):
    find([x for c in COURSES for x in lessons_of(c)], "id", m[1], "lesson")
    return 200, {"completed_at": u["lessons"].setdefault(m[1], now())}


@route("GET", "/journey/coach/prompts/current", "user")
def current_prompt(r, m, u):
    prompt = next((p for p in PROMPTS if p["id"] not in u["coach"]), None)
    if not prompt:
        raise Fail(404, "no prompt")
    return 200, prompt


@route("POST", "/journey/coach/prompts/([^/]+)", "user")
def answer_prompt(r, m, u):
    find(PROMPTS, "id", m[1], "prompt")
    u["coach"][m[1]] = r.body.get("completion_status")
    return 200, {}


# ---- other user calls ------------------------------------------------------------------------

def web_url(r, page):
    return {"data": {"url": "http://127.0.0.1:%d/web/%s" % (r.port, page)}}


@route("GET", "/web-deeplink", "user")
def web_deeplink(r, m, u):
    return 200, web_url(r, arg(r.query, "type", ""))


@route("GET", "/web-unsubscribe", "user")
def web_unsubscribe(r, m, u):
    return 200, web_url(r, "unsubscribe")


@route("POST", "/user/bundle-offer", "user")
def bundle_offer(r, m, u):
    return 200, {"external_user_id": u["profile"]["user_id"],
                 "url": web_url(r, "bundle/" + r.headers.get("product-name", ""))["data"]["url"]}


@route("GET", "/web/(.*)")
def web_page(r, m, u):
    return 200, "<html><body><h1>%s</h1><p>This page stands in for the web site.</p></body></html>" % m[1]


@route("POST", "/user/export", "user")
def export(r, m, u):
    record("data_export", r.body, u)
    return 200, {}


@route("POST", "/guides/purchased", "user")
def guides(r, m, u):
    u["profile"]["guides_purchased"] = True
    record("guides_purchased", r.body, u)
    return 200, {}


@route("POST", "/user/feedback", "opt")
def feedback(r, m, u):
    record("feedback", r.body, u)
    return 200, {}


@route("GET", "/subscriptions/v1/user/purchases", "user")
def purchases(r, m, u):
    return 200, []


# ---- subscriptions -----------------------------------------------------------------------------

@route("GET", "/subscriptions/v1/user/features", "opt")
def user_features(r, m, u):
    return 200, {"features": features.get(r.token or "", [])}


@route("POST", "/subscriptions/v1/user/restore/android")
def restore_user(r, m, u):
    raise Fail(404, "nothing to restore")


@route("POST", "/subscriptions/v1/user/restore-features/android", "opt")
def restore_features(r, m, u):
    if r.body.get("purchases"):
        raise Fail(404, "nothing to restore")
    return 200, {}


@route("POST", "/subscriptions/v1/user/restore-approved/android", "opt")
def restore_approved(r, m, u):
    return 200, {}


@route("POST", "/subscriptions/v1/android/subscribe", "opt")
def subscribe(r, m, u):
    raise Fail(404, "purchase not found")


@route("POST", "/subscriptions/v1/android/check-products")
def check_products(r, m, u):
    return 200, {}


# ---- onboarding flows --------------------------------------------------------------------------

@route("GET", "/get-flow", "opt")
def get_flow(r, m, u):
    name = arg(r.query, "flow_name") or FLOWS["signed_in" if u else "default"]
    return 200, find(FLOWS["flows"], "flow_name", name, "flow")


@route("GET", "/screen")
def get_screen(r, m, u):
    return 200, find([s for f in FLOWS["flows"] for s in f["data"]], "identifier", arg(r.query, "id"), "screen")


# ---- Pelveno -----------------------------------------------------------------------------------

@route("POST", "/pelveno/contact")
def pelveno_contact(r, m, u):
    record("pelveno_contact", r.body)
    key = json.dumps(r.body.get("channels"), sort_keys=True)
    return 200, r.body.get("id") or contacts.setdefault(key, next_id("contact"))


@route("POST", "/pelveno/event")
def pelveno_event(r, m, u):
    record("pelveno_event", r.body)
    return 200, {}


@route("PUT", "/pelveno/interaction/([^/]+)/status")
def pelveno_status(r, m, u):
    record("pelveno_status", dict(r.body, interaction=m[1]))
    return 200, {}


# ---- for tests ---------------------------------------------------------------------------------

@route("POST", "/_test/features")
def grant_features(r, m, u):
    token = r.body.get("token")
    if "email" in r.body:
        user = user_by_email(r.body["email"])
        if not user:
            raise Fail(404, "user not found")
        token = token_of(user)
    features[token or ""] = list(r.body.get("features", []))
    return 200, {}


@route("GET", "/_log")
def get_log(r, m, u):
    return 200, log


# ---- HTTP --------------------------------------------------------------------------------------

class Request:
    def __init__(self, handler):
        parts = urlsplit(handler.path)
        self.path, self.query, self.headers = unquote(parts.path), parse_qs(parts.query), handler.headers
        self.port = handler.server.server_address[1]
        self.token = (handler.headers.get("token") or "").strip() or None
        length = int(handler.headers.get("Content-Length") or 0)
        raw = handler.rfile.read(length) if length else b""
        self.body = json.loads(raw) if raw.strip() else {}

    def user(self):
        if not self.token:
            raise Fail(401, "no token")
        if self.token not in users:
            raise Fail(403, "unknown token")
        return users[self.token]


class Handler(BaseHTTPRequestHandler):
    def handle_one(self):
        status, body, headers = 500, {"error": {"message": "server error", "data": None}}, {}
        try:
            r = Request(self)
            matches = [(meth, rx.match(r.path), auth, fn) for meth, rx, auth, fn in ROUTES]
            matches = [x for x in matches if x[1]]
            hit = next((x for x in matches if x[0] == self.command), None)
            if not hit:
                raise Fail(405 if matches else 404, "no such endpoint")
            _, m, auth, fn = hit
            with lock:
                u = r.user() if auth == "user" else users.get(r.token) if auth == "opt" else None
                status, body, *rest = fn(r, m, u)
            headers = rest[0] if rest else {}
        except Fail as e:
            status, body = e.status, {"error": {"message": e.message, "data": e.data}}
        except (ValueError, KeyError, TypeError, AttributeError) as e:
            status, body = 400, {"error": {"message": "bad request: %r" % e, "data": None}}
        text = body if isinstance(body, str) else json.dumps(body)
        data = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "text/html" if isinstance(body, str) else "application/json")
        self.send_header("Content-Length", str(len(data)))
        for k, v in headers.items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)
        sys.stderr.write("%s %s %d\n" % (self.command, self.path, status))

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = handle_one

    def log_message(self, *args):
        pass


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    base = "http://127.0.0.1:%d/" % server.server_address[1]
    print("-Dbackend.baseUrl=%s -Dsubscriptions.baseUrl=%s -Dzenleto.baseUrl=%s -Dpelveno.baseUrl=%spelveno/"
          % (base, base, base, base), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
